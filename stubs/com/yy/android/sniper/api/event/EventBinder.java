// Stand-in for the sniper event-binding library (small working replacement): binds a target's bus events.
package com.yy.android.sniper.api.event;

public interface EventBinder<T> {
    void bindEvent(T target);

    void unBindEvent();
}
