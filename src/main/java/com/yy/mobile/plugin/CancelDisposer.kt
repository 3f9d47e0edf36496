/*
 * Disposes the given Rx subscription when the dialog it listens to is cancelled.
 */
package com.yy.mobile.plugin

import android.content.DialogInterface
import io.reactivex.disposables.Disposable

class CancelDisposer(private val disposable: Disposable) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface) {
        disposable.dispose()
    }
}
