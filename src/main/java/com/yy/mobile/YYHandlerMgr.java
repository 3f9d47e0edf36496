package com.yy.mobile;

import android.os.Message;

import com.yyproto.base.IWatcher;
import com.yyproto.base.ProtoEvent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's one registry of SDK handlers. The SDK modules take it as their watcher: each event they
 * deliver goes, as a message with the event's id, to every registered handler that has a method for
 * that id, and runs on that handler's looper.
 */
public class YYHandlerMgr implements IWatcher {

    private final List<YYHandler> mHandlers = new CopyOnWriteArrayList<>();

    /** Adding a handler twice keeps it once; null is ignored. */
    public void add(YYHandler handler) {
        if (handler != null && !mHandlers.contains(handler)) {
            mHandlers.add(handler);
        }
    }

    public void remove(YYHandler handler) {
        mHandlers.remove(handler);
    }

    @Override
    public void onEvent(ProtoEvent event) {
        if (event != null) {
            notifyHandlers(event.getEventType(), event.payload());
        }
    }

    /**
     * Sends the payload as message {@code what} to each handler that handles it; an Integer payload
     * is also put in arg1.
     */
    public void notifyHandlers(int what, Object payload) {
        for (YYHandler handler : mHandlers) {
            if (handler.canHandle(what)) {
                Message msg = handler.obtainMessage(what, payload);
                if (payload instanceof Integer) {
                    msg.arg1 = (Integer) payload;
                }
                handler.sendMessage(msg);
            }
        }
    }
}
