/*
 * Records every event posted on the default EventBus while Audience notifications are delivered.
 * It then checks what reaches the app: a no-video event when the live goes away, a has-video event
 * when it comes back, a metadata update that also marks an arena live, and render volumes thinned
 * per uid.
 */
package com.yy.mobile.sdkwrapper.flowmanagement.internal.audience;

import static com.yy.mobile.sdkwrapper.flowmanagement.FlowTestData.add;
import static com.yy.mobile.sdkwrapper.flowmanagement.FlowTestData.awaitOnMain;
import static com.yy.mobile.sdkwrapper.flowmanagement.FlowTestData.remove;
import static com.yy.mobile.sdkwrapper.flowmanagement.FlowTestData.videoLive;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.medialib.video.MediaVideoMsg;
import com.yy.mobile.EventBus;
import com.yy.mobile.sdkwrapper.flowmanagement.event.audience.HasVideoStreamEvent;
import com.yy.mobile.sdkwrapper.flowmanagement.event.audience.NoVideoStreamEvent;
import com.yy.mobile.sdkwrapper.flowmanagement.internal.audience.metadata.AudienceMetadataManagerImpl;
import com.yy.mobile.sdkwrapper.yylive.media.event.AudioRenderVolumeEvent;
import com.yy.mobile.sdkwrapper.yylive.media.event.MetaDataUpdateEvent;
import com.yy.yylivekit.audience.Audience;
import com.yy.yylivekit.model.LiveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

@RunWith(RobolectricTestRunner.class)
public class AudienceManagerTest {

    @Test
    public void audienceEventsHandedToTheKitReachTheApp() {
        List<Object> events = new ArrayList<>();
        // Observing Object.class collects every event type into one list. The subscription is
        // disposed at the end.
        Disposable d = EventBus.getDefault().observeEvent(Object.class, false, false).subscribe(events::add);

        LiveInfo live = videoLive(10, 0, 2);
        add(live);
        remove(live);
        // The no-video event arrives later from another thread, so the test polls the main looper
        // for up to about two seconds instead of asserting at once.
        assertTrue(awaitOnMain(() -> count(events, NoVideoStreamEvent.class) == 1));
        events.clear();
        add(live);
        // Re-adding the live posts the has-video event right away and exactly once; clearing first
        // keeps earlier events out of the count.
        assertEquals(1, count(events, HasVideoStreamEvent.class));

        Map<Long, Map<Short, Long>> meta = new HashMap<>();
        // One key/value pair for uid 10. After delivery the metadata manager reports an arena
        // live.
        meta.put(10L, Collections.singletonMap((short) 91, 2L));
        Audience.instance().deliver(h -> h.onUpdateMetaData(meta));
        assertEquals(1, count(events, MetaDataUpdateEvent.class));
        assertTrue(AudienceMetadataManagerImpl.getInstance().isArenaLive());

        // A second volume of one uid within 500 ms is dropped; another uid's goes through.
        Audience.instance().deliver(h -> h.onAudioRenderVolume(new MediaVideoMsg.AudioRenderVolumeInfo(10, 50)));
        Audience.instance().deliver(h -> h.onAudioRenderVolume(new MediaVideoMsg.AudioRenderVolumeInfo(10, 60)));
        Audience.instance().deliver(h -> h.onAudioRenderVolume(new MediaVideoMsg.AudioRenderVolumeInfo(11, 70)));
        assertEquals(2, count(events, AudioRenderVolumeEvent.class));

        d.dispose();
        remove(live);
    }

    /**
     * Counts with isInstance, so subclasses of the given type count too.
     */
    private static int count(List<Object> events, Class<?> type) {
        int n = 0;
        for (Object e : events) {
            n += type.isInstance(e) ? 1 : 0;
        }
        return n;
    }
}
