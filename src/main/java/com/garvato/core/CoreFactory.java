/*
 * Looks up a core instance by its class through DartsApi and returns null for a null class or a
 * null lookup result, logging the null result at info level. Debug builds time the lookup and log
 * an error when it runs on the main thread and takes over 15 ms, so 20 ms is logged and 10 ms is
 * not.
 */
package com.garvato.core;

import android.os.Looper;
import android.util.Log;

import com.yy.android.sniper.api.darts.DartsApi;
import com.yy.mobile.config.AppEnvironment;
import com.yy.mobile.util.log.LogUtil;

/**
 * Core 工厂类
 */
public class CoreFactory {

    private static final String TAG = "CoreFactory";
    /**
     * Read once when the class is initialised, so every later getCore call uses that same value.
     */
    private static final boolean isDebug = AppEnvironment.getInstance().isDebuggable();

    /**
     * 获取指定class类型的Core实例.
     *
     * @param clz core 的类型
     * @param <T> t 实例的类型
     * @return t，未找到时为 null
     */
    public static <T> T getCore(Class<T> clz) {
        if (clz == null) {
            return null;
        }
        long time = 0;
        if (isDebug) {
            time = System.currentTimeMillis();
        }
        T core = (T) DartsApi.getDartsNullable(clz);
        if (isDebug) {
            long cost = System.currentTimeMillis() - time;
            if (time != 0 && cost > 15 && Thread.currentThread() == Looper.getMainLooper().getThread()) {
                Log.e(TAG, "clz init<> in main thread cost much time? " + clz + ":" + cost + "ms");
            }
        }
        if (core == null) {
            LogUtil.info("CoreFactory[getCore]", "getCore from old method --> core = " + clz);
        }
        return core;
    }
}
