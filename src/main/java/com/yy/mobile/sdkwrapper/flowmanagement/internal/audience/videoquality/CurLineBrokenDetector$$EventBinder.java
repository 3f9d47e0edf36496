/*
 * Delivers NoVideoStreamEvent from the EventBus to a CurLineBrokenDetector. bindEvent subscribes
 * once and feeds events to mProjectConsumer, and projectEventConsume hands matching events to the
 * target's onNoVideoStreamEvent.
 */
package com.yy.mobile.sdkwrapper.flowmanagement.internal.audience.videoquality;

import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventBus;
import com.yy.mobile.sdkwrapper.flowmanagement.event.audience.NoVideoStreamEvent;

public class CurLineBrokenDetector$$EventBinder extends EventProxy<CurLineBrokenDetector> {
    public CurLineBrokenDetector$$EventBinder() {
    }

    @Override
    public void bindEvent(CurLineBrokenDetector target) {
        // The compareAndSet makes a repeated bindEvent while bound a no-op, so it never adds a
        // duplicate subscription or swaps the target.
        if(this.invoke.compareAndSet(false, true)) {
            this.target = target;
            // The subscription is kept in mSniperDisposableList together with the target stored
            // just above.
            this.mSniperDisposableList.add(EventBus.getDefault().observeEvent(NoVideoStreamEvent.class, true, true).subscribe(this.mProjectConsumer));
        }

    }

    public void projectEventConsume(Object o) {
        // Events that arrive once invoke is false, or that are of another type, are dropped.
        if(this.invoke.get() && o instanceof NoVideoStreamEvent) {
            ((CurLineBrokenDetector)this.target).onNoVideoStreamEvent((NoVideoStreamEvent)o);
        }

    }
}
