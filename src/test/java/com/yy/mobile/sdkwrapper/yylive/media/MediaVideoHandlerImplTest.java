/*
 * Checks that media SDK messages delivered through IMediaVideo become typed events on AppEventBus.
 * Every event on the bus is collected from @Before to @After and filtered to the media event
 * package. The main looper is idled before each check so that work queued there has run. The ahk
 * message objects are filled with distinct values so each one can be matched to a field of the
 * resulting event.
 */
package com.yy.mobile.sdkwrapper.yylive.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.medialib.video.ahk;
import com.yy.IMediaVideo;
import com.yy.IMediaVideoSDK;
import com.yy.mobile.AppEventBus;
import com.yy.mobile.sdkwrapper.yylive.media.event.AudioRenderVolumeEvent;
import com.yy.mobile.sdkwrapper.yylive.media.event.AudioVolumeEvent;
import com.yy.mobile.sdkwrapper.yylive.media.event.PublisherLossEvent;
import com.yy.mobile.sdkwrapper.yylive.media.event.UserSizeEventArgs;
import com.yy.mobile.sdkwrapper.yylive.media.event.VideoStreamInfoEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

@RunWith(RobolectricTestRunner.class)
public class MediaVideoHandlerImplTest {

    private final List<Object> events = new ArrayList<>();
    private Disposable subscription;

    @Before
    public void observeBus() {
        subscription = AppEventBus.getDefault().observeEvent(Object.class, false, false).subscribe(event -> {
            // Only the media events: other parts of the start may post on the same bus.
            if (event.getClass().getPackage() == UserSizeEventArgs.class.getPackage()) {
                events.add(event);
            }
        });
    }

    @After
    public void stopObserving() {
        // Disposing keeps this test's list from collecting events posted on the shared bus by
        // later tests.
        subscription.dispose();
    }

    @Test
    public void mediaMessagesReachTheBusAndRenderVolumeIsThrottledPerUid() {
        IMediaVideo media = IMediaVideoSDK.instance().getMedia();
        ahk.ald size = new ahk.ald();
        size.eye = 7;
        size.eyf = 8;
        size.eyg = 1280;
        size.eyh = 720;
        ahk.ahu volume = new ahk.ahu();
        volume.ecy = 55;
        ahk.alo stream = new ahk.alo();
        stream.faz = 2;
        ahk.aia render = new ahk.aia();
        render.edx = 42;
        render.edy = 90;
        ahk.all loss = new ahk.all();
        loss.fak = 9;
        loss.fal.put(ahk.ajv.eta, 0);

        media.deliver(129, size);
        media.deliver(212, volume);
        media.deliver(102, stream);
        media.deliver(222, render);
        // The same render message twice for one uid gives one event. Six deliveries therefore
        // yield four events: size, volume, stream info and one render volume, with the first loss
        // message posting nothing.
        media.deliver(222, render);
        media.deliver(131, loss);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(4, events.size());
        UserSizeEventArgs sizeEvent = (UserSizeEventArgs) events.get(0);
        assertEquals(7, sizeEvent.uid);
        assertEquals(8, sizeEvent.streamId);
        assertEquals(1280, sizeEvent.width);
        assertEquals(720, sizeEvent.height);
        assertEquals(55, ((AudioVolumeEvent) events.get(1)).volume);
        // The stream info object is passed through as the same instance.
        assertSame(stream, ((VideoStreamInfoEvent) events.get(2)).info);
        AudioRenderVolumeEvent renderEvent = (AudioRenderVolumeEvent) events.get(3);
        assertEquals(42, renderEvent.uid);
        assertEquals(90, renderEvent.volume);

        // A loss flag of 1 posts; 0 (above) did not.
        loss.fal.put(ahk.ajv.eta, 1);
        // The same loss object is reused with only the flag changed, so the fifth event can come
        // only from that flag.
        media.deliver(131, loss);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, events.size());
        assertTrue(((PublisherLossEvent) events.get(4)).broken);
    }
}
