/*
 * RxJava helpers: one builds an error consumer that logs under a tag, the other disposes a handle
 * only if it is non-null and not yet disposed.
 */
package com.yy.mobile.util;

import com.yy.mobile.util.log.LogUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class RxUtils {

    /**
     * Logs the error of a stream under the tag.
     */
    public static Consumer<Throwable> errorConsumer(final String tag) {
        return new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                LogUtil.error(tag, throwable);
            }
        };
    }

    /**
     * A second call, or a null argument, does nothing.
     */
    public static void safeDispose(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
