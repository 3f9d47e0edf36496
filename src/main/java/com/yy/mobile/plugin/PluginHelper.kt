/*
 * Activates plugins by id through CustomPluginManager and reports the result through callbacks
 * instead of returning streams. Each plugin takes one of three paths: already active, downloaded
 * then activated, or downloaded and activated. startAll runs a list of these at once and calls
 * onComplete when all are active. The Disposable goes to onSubscribe so callers can cancel, as
 * gotoPluginWithProgress does through its spinner dialog.
 */
package com.yy.mobile.plugin

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import com.yy.android.small.Small
import com.yy.mobile.util.RxBusUtil
import com.yy.mobile.util.log.LogUtil
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.Disposable

object PluginHelper {
    private const val TAG = "PluginHelper"

    /**
     * Only first, the plugin id, is read by the activation path in this file; second is not read
     * here.
     */
    val startMainPlugin = Pair("88", "START_MAIN")
    val entGetCorePlugin = Pair("90", "ENT_GET_CORE")
    val personalCenterPlugin = Pair("86", "START_PERSONAL_CENTER_ACTION")

    fun gotoPluginWithProgress(activity: Activity?, onError: ((Throwable) -> Unit)? = null, onFinish: () -> Unit) {
        var progressDialog: ProgressDialog? = null
        // onSubscribe runs only after subscribe returns, so a plugin set that is already active
        // can call onFinish first; this flag then stops a dialog from opening with nothing left to
        // dismiss it.
        var finished = false
        startMainAndCore(activity, {
            finished = true
            progressDialog?.dismiss()
            onFinish()
        }, {
            // Also keeps a second dialog from stacking over one that is still showing.
            if (!finished && (progressDialog == null || progressDialog?.isShowing == false)) {
                progressDialog = ProgressDialog(activity).apply {
                    setProgressStyle(ProgressDialog.STYLE_SPINNER)
                    setMessage("请稍后...")
                    setTitle("加载插件中")
                    // Cancelling the dialog disposes the activation, so neither onFinish nor
                    // onError is called afterwards.
                    setOnCancelListener(CancelDisposer(it))
                    show()
                }
            }
        }, {
            progressDialog?.dismiss()
            onError?.invoke(it)
        })
    }

    fun startMainAndCore(activity: Activity?, onComplete: () -> Unit, onSubscribe: (Disposable) -> Unit, onError: (Throwable) -> Unit) {
        startAll(listOf(startMainPlugin, entGetCorePlugin), activity, onComplete, onSubscribe, onError)
    }

    fun startMainAndPersonalCenter(activity: Activity?, onComplete: () -> Unit, onSubscribe: (Disposable) -> Unit, onError: (Throwable) -> Unit) {
        startAll(listOf(startMainPlugin, personalCenterPlugin), activity, onComplete, onSubscribe, onError)
    }

    /**
     * Emits true at once for an active plugin; otherwise the Flowable comes from
     * CustomPluginManager, and its values are filtered by callers.
     */
    fun onActivePlugin(pluginId: String): Flowable<Boolean> {
        return when {
            CustomPluginManager.INSTANCE.isPluginActive(pluginId) -> {
                Flowable.just(true)
            }
            CustomPluginManager.INSTANCE.isPluginDownloaded(pluginId) -> {
                CustomPluginManager.INSTANCE.activePlugin(pluginId, TAG, true)
            }
            else -> {
                CustomPluginManager.INSTANCE.activePluginWithDownload(pluginId, 4, TAG, true)
            }
        }
    }

    /**
     * 等待指定plugin action回调
     */
    fun getPluginActionStatus(pluginId: String, pluginAction: String, activity: Activity?): Single<PluginStatusEvent> {
        // The action is started via Small and the Single takes the first PluginStatusEvent whose
        // pluginId matches; events for other plugins are skipped.
        return RxBusUtil.makeResponsive({ Small.startAction(Intent(pluginAction), activity) },
                PluginStatusEvent::class.java).filter { it.pluginId == pluginId }.firstOrError()
    }

    private fun getActivePluginFlowable(plugin: Pair<String, String>, activity: Activity?): Single<String> {
        // false values are dropped, so this succeeds with the plugin id on the first true; if the
        // Flowable ends with no true, firstOrError fails with NoSuchElementException.
        return onActivePlugin(plugin.first).filter { it }.map { plugin.first }.firstOrError()
    }

    fun gotoPlugin(pair: Pair<String, String>, activity: Activity, onComplete: () -> Unit, onSubscribe: (Disposable) -> Unit, onError: (Throwable) -> Unit) {
        LogUtil.info(TAG, "gotoPlugin = ${pair.first}")
        // As in startAll, onSubscribe gets the Disposable only after subscribe returns.
        val disposable = getActivePluginFlowable(pair, activity).subscribe({ onComplete() }, { onError(it) })
        onSubscribe(disposable)
    }

    fun startAll(plugins: List<Pair<String, String>>, activity: Activity?, onComplete: () -> Unit, onSubscribe: (Disposable) -> Unit, onError: (Throwable) -> Unit) {
        // flatMapSingle activates all plugins concurrently, so completion order is not list order:
        // completion is called once every plugin of the list is active, whichever finishes last.
        val disposable = Flowable.fromIterable(plugins)
            .flatMapSingle { getActivePluginFlowable(it, activity) }
            .toList()
            .subscribe({
                // 列表中所有插件激活后回调完成
                onComplete()
            }, { onError(it) })
        // An empty list gives an empty result and calls onComplete at once; the first plugin that
        // fails sends its error to onError, and the remaining activations are disposed.
        onSubscribe(disposable)
    }

    /**
     * Runs [action] once the main and core plugins are active; an activation error is logged.
     */
    fun callIfLoaded(activity: Activity?, action: () -> Unit) {
        // loadedCallback is a no-op here, so the caller is not told that loading has started.
        callIfLoadedElse(activity, action, {}, { LogUtil.error(TAG, "callIfLoaded: plugins not active, error = $it") })
    }

    /**
     * Runs [doAction] at once when the main and core plugins are active. Otherwise [loadedCallback]
     * tells the caller they are being loaded, and [doAction] runs after both are active, or
     * [errorCallback] gets the error when one cannot be activated.
     */
    fun callIfLoadedElse(
        activity: Activity?,
        doAction: () -> Unit,
        loadedCallback: () -> Unit,
        errorCallback: (Throwable?) -> Unit
    ) {
        if (CustomPluginManager.INSTANCE.isPluginActive(startMainPlugin.first) &&
            CustomPluginManager.INSTANCE.isPluginActive(entGetCorePlugin.first)) {
            doAction()
            return
        }
        loadedCallback()
        // onSubscribe is a no-op, so this load cannot be cancelled by the caller; doAction runs in
        // the same way as an onComplete callback.
        startMainAndCore(activity, doAction, {}, errorCallback)
    }
}
