// Stand-in for the sniper event-binding library (small working replacement): a class whose bus events get bound.
package com.yy.android.sniper.api.event;

public interface EventCompat {
    void onEventBind();

    void onEventUnBind();
}
