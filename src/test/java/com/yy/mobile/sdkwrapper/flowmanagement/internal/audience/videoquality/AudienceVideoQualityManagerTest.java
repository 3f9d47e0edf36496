/*
 * Drives VideoQualityFacade with a live that offers gears 2 and 4, and with line reports fed
 * straight into its player. Listeners record, in order, the available qualities, line sets,
 * current line, switch-state changes and broken lines. From these the test checks how lines of
 * several sources map to global line numbers, how quality and line switches reach the player, and
 * how a line that drops out of a report is announced to LineManager.
 */
package com.yy.mobile.sdkwrapper.flowmanagement.internal.audience.videoquality;

import static com.yy.mobile.sdkwrapper.flowmanagement.FlowTestData.add;
import static com.yy.mobile.sdkwrapper.flowmanagement.FlowTestData.remove;
import static com.yy.mobile.sdkwrapper.flowmanagement.FlowTestData.videoLive;
import static org.junit.Assert.assertEquals;

import com.yy.mobile.sdkwrapper.flowmanagement.api.line.LineManager;
import com.yy.mobile.sdkwrapper.flowmanagement.base.audience.videoquality.QualityListener;
import com.yy.mobile.sdkwrapper.flowmanagement.base.audience.videoquality.QualityOpStateListener;
import com.yy.mobile.sdkwrapper.flowmanagement.base.entity.VideoQuality;
import com.yy.mobile.sdkwrapper.flowmanagement.internal.audience.player.PlayerManager;
import com.yy.yylivekit.audience.AudiencePlayer;
import com.yy.yylivekit.model.LiveInfo;
import com.yy.yylivekit.model.VideoGearInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AudienceVideoQualityManagerTest {

    @Test
    public void reportedLinesAndQualitiesReachListenersSwitchesReportStateAndBrokenLineReachesLineManager() {
        VideoQualityFacade quality = VideoQualityFacade.getInstance();
        List<String> heard = new ArrayList<>();
        // Each callback is recorded as one string, so both order and content can be compared
        // against exact lists.
        QualityListener listener = new QualityListener() {
            public void onUpdateAvaliableVideoQualities(List<VideoQuality> q) { heard.add("qualities " + q.size()); }
            public void onUpdateStreamLineInfo(Map<Integer, List<VideoQuality>> lines) { heard.add("lines " + lines.keySet()); }
            public void onUpdateCurStreamLine(Integer line, VideoQuality q) { heard.add("current " + line + " " + q.getQualityValue()); }
        };
        QualityOpStateListener opListener = (from, to) -> heard.add(from + ">" + to);
        LineManager.LineBrokenListener lineListener = line -> heard.add("broken " + line);
        quality.addQualityListener(listener);
        quality.addQualityOpStateListener(opListener);
        LineManager.getInstance().addLineBrokenListener(lineListener);

        LiveInfo live = videoLive(30, 0, 2, 4);
        add(live);
        // Adding the live announces its two gears once and nothing else.
        assertEquals(List.of("qualities 2"), heard);
        AudiencePlayer player = PlayerManager.getInstance().getPlayer(live);
        VideoQuality superQuality = VideoQuality.fromGearInfo(new VideoGearInfo(4, "gear4", 2000));
        quality.switchVideoQuality(superQuality);
        // The player moves from its starting gear 2 (the main stream's gear) to gear 4.
        assertEquals(4, player.getCurrentGearInfo().gear);

        heard.clear();
        // Each source takes its own eight global lines: source 1's line 0 is global line 8.
        Map<Integer, Map<Integer, List<VideoGearInfo>>> twoSources = new HashMap<>(lines(0, 1));
        twoSources.put(1, lines(0).get(0));
        player.reportStreamLineInfo(0, 0, twoSources);
        assertEquals(List.of("lines [0, 1, 8]", "current 0 4"), heard.subList(0, 2));
        assertEquals(List.of(0, 1, 8), quality.getCurrentQualityVideoLines());

        heard.clear();
        quality.switchVideoQualityLine(1);
        assertEquals(1, player.getCurrentLine());
        // The state listener receives (from, to) pairs. The switch reports SWITCH_SUCCESS to
        // SWITCHING, then SWITCH_SUCCESS to SWITCH_SUCCESS.
        assertEquals(List.of("SWITCH_SUCCESS>SWITCHING", "SWITCH_SUCCESS>SWITCH_SUCCESS"), heard);
        assertEquals(1, quality.getCurrentVideoLine());

        heard.clear();
        player.reportStreamLineInfo(0, 0, lines(0));
        assertEquals(List.of("broken 1", "lines [0]"), heard.subList(0, 2));

        // Listeners are removed before the live, so the removal's reports are not recorded.
        quality.removeQualityListener(listener);
        quality.removeQualityOpStateListener(opListener);
        LineManager.getInstance().removeLineBrokenListener(lineListener);
        remove(live);
    }

    @Test
    public void switchesToALineOfAnotherSourceKeepThatSourceAndTheAskedQuality() {
        VideoQualityFacade quality = VideoQualityFacade.getInstance();
        LiveInfo live = videoLive(31, 0, 2, 4);
        add(live);
        AudiencePlayer player = PlayerManager.getInstance().getPlayer(live);
        Map<Integer, Map<Integer, List<VideoGearInfo>>> twoSources = new HashMap<>(lines(0, 1));
        twoSources.put(1, lines(0).get(0));
        player.reportStreamLineInfo(0, 0, twoSources);

        // Global line 8 is source 1's line 0.
        VideoQuality gear4 = VideoQuality.fromGearInfo(new VideoGearInfo(4, "gear4", 2000));
        quality.switchVideoLineAndQuality(gear4, 8);
        assertEquals(8, quality.getCurrentVideoLine());

        VideoQuality gear2 = VideoQuality.fromGearInfo(new VideoGearInfo(2, "gear2", 1000));
        quality.switchVideoQualityAndSource(gear2, 1, 0);
        assertEquals(2, player.getCurrentGearInfo().gear);
        assertEquals(gear2, quality.getSelectedVideoQuality());
        // After the call, the player runs gear 2, gear 2 is the selected quality and the current
        // global line is 1.
        assertEquals(1, quality.getCurrentVideoLine());
        remove(live);
    }

    /** Source 0 with these local lines, each offering gears 2 and 4. */
    private static Map<Integer, Map<Integer, List<VideoGearInfo>>> lines(Integer... localLines) {
        Map<Integer, List<VideoGearInfo>> byLine = new HashMap<>();
        for (int line : localLines) {
            byLine.put(line, List.of(new VideoGearInfo(2, "gear2", 1000), new VideoGearInfo(4, "gear4", 2000)));
        }
        Map<Integer, Map<Integer, List<VideoGearInfo>>> bySource = new HashMap<>();
        bySource.put(0, byLine);
        return bySource;
    }
}
