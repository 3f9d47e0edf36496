package com.yy.mobile;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * The app's event bus: what is posted reaches every observer of its class.
 */
public class EventBus {
    private static final EventBus DEFAULT = new EventBus();
    private static final Map<String, EventBus> BUSES = new HashMap<>();

    private final Subject<Object> mSubject = PublishSubject.create().toSerialized();

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public static EventBus getInstance() {
        return DEFAULT;
    }

    /**
     * The bus kept under this type and name, made at the first call.
     */
    public static synchronized EventBus getBus(int type, String name) {
        String key = type + ":" + name;
        EventBus bus = BUSES.get(key);
        if (bus == null) {
            bus = new EventBus();
            BUSES.put(key, bus);
        }
        return bus;
    }

    public void post(Object event) {
        mSubject.onNext(event);
    }

    /**
     * Events of the class, delivered on the main thread when onMainThread is set; with
     * skipErrors, events that break the stream's operators are dropped and the stream goes on.
     */
    public <T> Observable<T> observeEvent(Class<T> eventType, boolean onMainThread, boolean skipErrors) {
        Observable<T> events = mSubject.ofType(eventType);
        if (onMainThread) {
            events = events.observeOn(AndroidSchedulers.mainThread());
        }
        return skipErrors ? events.retry() : events;
    }
}
