/*
 * Immutable pair of a publisher uid and a broken flag; the flag can be false, so the event alone
 * does not mean the stream broke.
 */
package com.yy.mobile.sdkwrapper.yylive.media.event;

/**
 * A publisher whose stream broke off.
 */
public class PublisherLossEvent {

    public final long uid;
    public final boolean broken;

    public PublisherLossEvent(final long uid, final boolean broken) {
        this.uid = uid;
        this.broken = broken;
    }

    @Override
    public String toString() {
        return "PublisherLossEvent{uid=" + uid + ", broken=" + broken + "}";
    }
}
