/*
 * Checks the live kit as the application's start left it, including its ids, biz name and the
 * single Audience handler. It then re-runs the initializer under the legacy flavour and checks
 * that de-init posts one event, leaves the joined session and tears down media.
 */
package com.yy.mobile.sdkwrapper.flowmanagement.internal.yylivekit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.yy.mobile.EventBus;
import com.yy.mobile.sdkwrapper.yylive.media.event.LiveKitDeInitEvent;
import com.yy.yylivekit.YLKEngine;
import com.yy.yylivekit.YLKLive;
import com.yy.yylivekit.audience.Audience;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

@RunWith(RobolectricTestRunner.class)
public class YYLiveKitInitializerTest {

    @Test
    public void startBringsUpTheKitWithTheFlavoursIdsAndDeInitLeavesAndTearsDownMedia() {
        // The Application's start ran: default flavour (7-argument init) with livekit.properties' ids.
        assertTrue(YLKEngine.isInitialized());
        assertEquals(100, YLKEngine.getCurAppId());
        assertEquals(1, YLKEngine.getSceneId());
        assertEquals("garvato", YLKEngine.getBizName());
        assertEquals(0, YLKEngine.getBizAppId());
        // Exactly one audience handler is registered by the start-up init.
        assertEquals(1, Audience.instance().getEventHandlers().size());

        // The legacy flavour takes the 8-argument init, the app id twice.
        System.setProperty("spdt.flavors", "LegacyFlavor");
        try {
            YYLiveKitInitializer.initYYLiveKit("/lib");
        } finally {
            System.clearProperty("spdt.flavors");
        }
        // Under the legacy init the biz app id takes the app id, 100. The handler count is still
        // 1, so running init again does not register a second handler.
        assertEquals(100, YLKEngine.getBizAppId());
        assertEquals(1, Audience.instance().getEventHandlers().size());

        List<Object> events = new ArrayList<>();
        Disposable d = EventBus.getDefault().observeEvent(LiveKitDeInitEvent.class, false, false).subscribe(events::add);
        // Joins first so deInit has a session to leave, and checks a de-init handler is in place
        // before calling deInit.
        YLKLive.instance().join(1, 2, 3);
        assertNotNull(YLKEngine.getDeInitEventHandler());
        YLKEngine.deInit();
        d.dispose();
        // deInit posts exactly one LiveKitDeInitEvent, and afterwards the session is left and
        // media transport is no longer ready.
        assertEquals(1, events.size());
        assertFalse(YLKLive.instance().isJoined());
        assertFalse(YLKEngine.isMediaTransReady());
    }
}
