/*
 * Checks CustomPluginManager against a PluginManager that is reset and seeded for each test. setUp
 * routes RxJava's io scheduler to the trampoline so io work runs inline on the caller. It also
 * records every PluginDownloadEvent and PluginActiveEvent from the default bus as a string in
 * events. Work posted to the main looper runs only when a test calls idle(). tearDown disposes the
 * subscriptions and restores RxJava's scheduler hooks, so later tests do not inherit the
 * trampoline.
 */
package com.yy.mobile.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.yy.android.small.plugin.Plugin;
import com.yy.android.small.plugin.PluginManager;
import com.yy.mobile.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.TestSubscriber;

@RunWith(RobolectricTestRunner.class)
public class CustomPluginManagerTest {
    /**
     * A shared singleton, so its own state carries from test to test; only PluginManager is reset
     * between them.
     */
    private final CustomPluginManager manager = CustomPluginManager.INSTANCE;
    /**
     * Filled in the order events are posted, so comparing it with a list also checks their order.
     */
    private final List<String> events = new ArrayList<>();
    private final CompositeDisposable subscriptions = new CompositeDisposable();

    @Before
    public void setUp() {
        PluginManager.INSTANCE.reset();
        // The trampoline runs io work on the calling thread. Everything not posted to the main
        // looper has therefore finished by the time a call returns.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        subscriptions.add(EventBus.getDefault().observeEvent(PluginDownloadEvent.class, false, false)
                .subscribe(e -> events.add("download " + e.pluginId + " " + e.success)));
        subscriptions.add(EventBus.getDefault().observeEvent(PluginActiveEvent.class, false, false)
                .subscribe(e -> events.add("active " + e.pluginId + " " + e.active)));
    }

    @After
    public void tearDown() {
        subscriptions.dispose();
        RxJavaPlugins.reset();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void checkPluginIsActiveAnswersEachState() {
        PluginManager.INSTANCE.setPlugin("c1", 1, Plugin.State.ACTIVE);
        PluginManager.INSTANCE.setPlugin("c2", 1, Plugin.State.DOWNLOADED);

        // The empty id and the ACTIVE c1 answer true at once. The DOWNLOADED c2 and the
        // never-registered c3 answer false, and the follow-up work for them runs at the idle
        // below.
        assertTrue(manager.checkPluginIsActive("", true, true));
        assertTrue(manager.checkPluginIsActive("c1", true, true));
        assertFalse(manager.checkPluginIsActive("c2", true, true));
        assertFalse(manager.checkPluginIsActive("c3", true, true));
        idle();

        // After idling, c2 has been activated and its active event posted. The absent c3 got a
        // failed download event and a failed active event.
        assertTrue(manager.isPluginActive("c2"));
        assertTrue(events.contains("active c2 true"));
        assertTrue(events.contains("download c3 false"));
        assertTrue(events.contains("active c3 false"));
    }

    @Test
    public void startDownloadPluginPostsDownloadAndActiveEvents() {
        PluginManager.INSTANCE.setPlugin("d1", 1, Plugin.State.AVAILABLE);
        PluginManager.INSTANCE.setPlugin("d2", 1, Plugin.State.AVAILABLE);

        // With false, d1 is only downloaded. With true, d2 is downloaded and then activated, which
        // adds the third event.
        manager.startDownloadPlugin("d1", false);
        manager.startDownloadPlugin("d2", true);
        idle();

        assertEquals(Plugin.State.DOWNLOADED, PluginManager.INSTANCE.getState("d1"));
        assertTrue(manager.isPluginActive("d2"));
        // The exact list fixes the order: both download events come before d2's active event.
        assertEquals(List.of("download d1 true", "download d2 true", "active d2 true"), events);
    }

    @Test
    public void cancelActivateAndDownload() {
        PluginManager.INSTANCE.setPlugin("e3", 1, Plugin.State.AVAILABLE);
        PluginManager.INSTANCE.setPlugin("e4", 1, Plugin.State.DOWNLOADED);

        // activePlugin subscribes on the main thread: run that task only, then cancel the load.
        TestSubscriber<Boolean> cancelledActive = manager.activePlugin("e4", "t", true).test();
        // runOneTask runs only the subscription task. So e4's activation has begun but not
        // finished when activity and cancel are checked.
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertTrue(manager.isPluginActiving("e4"));
        assertTrue(manager.cancelActivePlugin("e4"));
        // e3 is only AVAILABLE, so this call has to start a download. isPluginDownloading confirms
        // it is still running when it is cancelled.
        TestSubscriber<Boolean> cancelledDownload = manager.activePluginWithDownload("e3", "t", true).test();
        assertTrue(manager.isPluginDownloading("e3"));
        assertTrue(manager.cancelDownloadPlugin("e3"));
        idle();

        // Both cancelled requests emit false and neither plug-in changes state: e3 stays AVAILABLE
        // and e4 stays DOWNLOADED.
        cancelledDownload.assertValue(false);
        cancelledActive.assertValue(false);
        assertEquals(Plugin.State.AVAILABLE, PluginManager.INSTANCE.getState("e3"));
        assertEquals(Plugin.State.DOWNLOADED, PluginManager.INSTANCE.getState("e4"));
    }
}
