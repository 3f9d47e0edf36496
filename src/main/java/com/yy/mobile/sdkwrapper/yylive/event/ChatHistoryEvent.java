/*
 * Wraps the history as a list of mutable items, whose fields mirror those of a single chat line
 * event.
 */
package com.yy.mobile.sdkwrapper.yylive.event;

import android.util.SparseArray;

import java.util.List;

/**
 * The channel's recent text chat.
 */
public class ChatHistoryEvent extends ChannelEvent {

    /**
     * Stored as passed, not copied; the order is the order in which it was built.
     */
    public final List<ChatHistoryItem> items;

    public ChatHistoryEvent(long topSid, long subSid, String context, List<ChatHistoryItem> items) {
        super(topSid, subSid, context);
        this.items = items;
    }

    /** One chat message of the history. */
    public static class ChatHistoryItem {
        /**
         * Items have no constructor, so every field starts at 0 or null and must be set by
         * whatever builds the history.
         */
        public long uid;
        public String nick;
        public String text;
        public int sendTime;
        public SparseArray<byte[]> extInfo;
    }
}
