package com.yy.mobile.util;

import com.yy.mobile.EventBus;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Helpers that pair an action with the events answering it.
 */
public final class RxBusUtil {
    private RxBusUtil() {
    }

    /**
     * Events of the class on the default bus; the action runs once the subscriber listens, so an
     * answer posted by the action itself is not missed.
     */
    public static <T> Observable<T> makeResponsive(final Runnable action, Class<T> eventType) {
        return EventBus.getDefault().observeEvent(eventType, false, false)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        action.run();
                    }
                });
    }
}
