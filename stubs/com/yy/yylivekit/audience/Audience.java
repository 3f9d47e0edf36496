// Stand-in for the live-video kit (plain): the audience side of the kit; keeps its handlers and the one setting read back.
package com.yy.yylivekit.audience;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Keeps the event handlers the app registers and hands them what the kit is given through
 * {@link #deliver(Event)}, the way the real kit passes on the server's messages. Of the settings,
 * only the H.264 hardware decoding switch is kept, since callers read it back; the others are
 * accepted and dropped.
 */
public final class Audience {
    private static final Audience INSTANCE = new Audience();

    /** One message of the kit, handed to each registered handler. */
    public interface Event {
        void to(AudienceEventHandler handler);
    }

    private final Set<AudienceEventHandler> handlers = new LinkedHashSet<>();
    private boolean h264HwDecode;

    private Audience() {
    }

    public static Audience instance() {
        return INSTANCE;
    }

    public synchronized void addEventHandler(AudienceEventHandler handler) {
        handlers.add(handler);
    }

    public synchronized void removeEventHandler(AudienceEventHandler handler) {
        handlers.remove(handler);
    }

    public synchronized List<AudienceEventHandler> getEventHandlers() {
        return new ArrayList<>(handlers);
    }

    /** Hands one message to every registered handler, in registration order. */
    public void deliver(Event event) {
        for (AudienceEventHandler handler : getEventHandlers()) {
            event.to(handler);
        }
    }

    public void cancelEnableFastAccess() {
        // accepted; nothing here reads it back
    }

    public void enableLowLatency(boolean enable) {
        // accepted; nothing here reads it back
    }

    public void enableRenderVolumeDisplay(boolean enable) {
        // accepted; nothing here reads it back
    }

    public void setNeedMixture(boolean needMixture, boolean needTransCode) {
        // accepted; nothing here reads it back
    }

    /** The stand-in has no decoder of its own: hardware decoding is not supported. */
    public boolean isSupportH264HwDecode() {
        return false;
    }

    public boolean isSupportH265HwDecode() {
        return false;
    }

    public void enableH264HwDecode(boolean enable) {
        h264HwDecode = enable;
    }

    public void enableH265HwDecode(boolean enable) {
        // accepted; nothing here reads it back
    }

    public boolean isH264HwDecodeEnabled() {
        return h264HwDecode;
    }

    /** Asks the server for the code-rate config; the answer would come as a message. */
    public void requestCodeRateConfig() {
    }
}
