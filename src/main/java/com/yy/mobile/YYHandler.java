/*
 * Sends each message to the subclass method marked with the message's id. The constructor finds
 * these methods once by reflection and builds an id-to-method map. canHandle lets a sender check
 * that map before posting. handleMessage picks the argument and invokes the method on this
 * handler's looper thread.
 */
package com.yy.mobile;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.yy.mobile.util.log.LogUtil;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * A handler whose methods marked with {@link MessageHandler} run on its looper for each message
 * with their id. A method takes one argument: the message's payload, or an int (the payload when
 * it is an Integer, else arg1).
 */
public class YYHandler extends Handler {
    private static final String TAG = "YYHandler";

    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.METHOD)
    public @interface MessageHandler {
        int message();
    }

    private final Map<Integer, Method> mHandlers = new HashMap<>();

    public YYHandler(Looper looper) {
        super(looper);
        // Walks from the runtime class up to YYHandler but not into it, so a subclass method beats
        // its superclass's for the same id; methods declared in YYHandler itself are never
        // scanned.
        for (Class<?> c = getClass(); c != YYHandler.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                MessageHandler mark = method.getAnnotation(MessageHandler.class);
                // Only one-parameter methods count, and the first method met for an id is kept;
                // later ones with the same id are ignored.
                if (mark != null && method.getParameterTypes().length == 1
                        && !mHandlers.containsKey(mark.message())) {
                    // Lets private handler methods be invoked from handleMessage.
                    method.setAccessible(true);
                    mHandlers.put(mark.message(), method);
                }
            }
        }
    }

    public boolean canHandle(int what) {
        return mHandlers.containsKey(what);
    }

    @Override
    public void handleMessage(Message msg) {
        Method method = mHandlers.get(msg.what);
        if (method == null) {
            return;
        }
        Class<?> type = method.getParameterTypes()[0];
        Object arg = msg.obj;
        // An int handler takes the payload when it is an Integer, else arg1; for example, obj null
        // and arg1 7 invokes it with 7.
        if (type == int.class && !(arg instanceof Integer)) {
            arg = msg.arg1;
        }
        // A reference-typed handler whose payload has another class is skipped with a warning; a
        // null payload is passed as it is.
        if (arg != null && !type.isPrimitive() && !type.isInstance(arg)) {
            LogUtil.warn(TAG, "message %d carries %s, handler takes %s", msg.what, arg.getClass(), type);
            return;
        }
        try {
            method.invoke(this, arg);
        } catch (IllegalAccessException e) {
            LogUtil.error(TAG, e);
        } catch (InvocationTargetException e) {
            // Whatever the handler method threw is unwrapped, so a RuntimeException surfaces on
            // the looper thread as itself; any other Throwable is wrapped in a RuntimeException.
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new RuntimeException(cause);
        }
    }
}
