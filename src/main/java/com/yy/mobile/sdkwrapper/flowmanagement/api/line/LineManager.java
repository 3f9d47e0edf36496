package com.yy.mobile.sdkwrapper.flowmanagement.api.line;

import com.yy.mobile.util.log.LogUtil;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The audience's stream lines: tells its listeners when the line being played broke (vanished from
 * the lines the live offers), so that they can switch to another.
 */
public class LineManager {
    private static final String TAG = "LineManager";

    public interface LineBrokenListener {
        void onLineBroken(int line);
    }

    private final List<LineBrokenListener> listeners = new CopyOnWriteArrayList<>();

    public void addLineBrokenListener(LineBrokenListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeLineBrokenListener(LineBrokenListener listener) {
        listeners.remove(listener);
    }

    public void notifyLineBroken(int line) {
        LogUtil.info(TAG, "notifyLineBroken: %d, listeners: %d", line, listeners.size());
        for (LineBrokenListener listener : listeners) {
            listener.onLineBroken(line);
        }
    }

    public static LineManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static final class InstanceHolder {
        private static final LineManager INSTANCE = new LineManager();
    }

    private LineManager() {
    }
}
