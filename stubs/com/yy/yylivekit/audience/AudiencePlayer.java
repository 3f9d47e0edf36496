// Stand-in for the live-video kit (plain): the audience's player of a set of live infos.
package com.yy.yylivekit.audience;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.SurfaceView;
import android.view.View;

import com.yy.yylivekit.ILivePlayer;
import com.yy.yylivekit.YLKLive;
import com.yy.yylivekit.model.LiveInfo;
import com.yy.yylivekit.model.VideoGearInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Keeps its live infos, the handlers it is given and the settings read back (play option, line,
 * quality, video and audio switches, view). It decodes nothing: what a real player would
 * report is handed to it through {@link #reportStreamLineInfo} or to its handlers (getters below).
 */
public class AudiencePlayer extends LivePlayer implements ILivePlayer {
    private final Set<LiveInfo> liveInfos = new LinkedHashSet<>();
    private PlayerEventHandler playerEventHandler;
    private QosEventHandler qosEventHandler;
    private StreamEventHandler streamEventHandler;
    private ViewerEventHandler viewerEventHandler;
    private VideoQualityHandler videoQualityHandler;

    private boolean playing;
    private PlayOption playOption;
    private boolean videoEnabled = true;
    private int lineNum = -1;
    private int videoQuality;
    private VideoGearInfo currentGear;
    private Map<Integer, Map<Integer, List<VideoGearInfo>>> sourceLineQualities = new HashMap<>();
    private VideoViewHolder videoViewHolder;

    public AudiencePlayer(Set<LiveInfo> liveInfos) {
        this.liveInfos.addAll(liveInfos);
    }

    public void setPlayerEventHandler(PlayerEventHandler handler) {
        playerEventHandler = handler;
    }

    public PlayerEventHandler getPlayerEventHandler() {
        return playerEventHandler;
    }

    public void setQosEventHandler(QosEventHandler handler) {
        qosEventHandler = handler;
    }

    public QosEventHandler getQosEventHandler() {
        return qosEventHandler;
    }

    public void setStreamEventHandler(StreamEventHandler handler) {
        streamEventHandler = handler;
    }

    public void setViewerEventHandler(ViewerEventHandler handler) {
        viewerEventHandler = handler;
    }

    public ViewerEventHandler getViewerEventHandler() {
        return viewerEventHandler;
    }

    public void setVideoQualityHandler(VideoQualityHandler handler) {
        videoQualityHandler = handler;
    }

    public synchronized int addLiveInfos(Set<LiveInfo> infos) {
        liveInfos.addAll(infos);
        return 0;
    }

    public synchronized void removeLiveInfos(Set<LiveInfo> infos) {
        liveInfos.removeAll(infos);
    }

    /** Equal live infos are replaced by the given ones. */
    public synchronized void updateLiveInfos(Set<LiveInfo> infos) {
        for (LiveInfo info : infos) {
            if (liveInfos.remove(info)) {
                liveInfos.add(info);
            }
        }
    }

    public synchronized Set<LiveInfo> getLiveInfos() {
        return new LinkedHashSet<>(liveInfos);
    }

    /** The first live info the player holds, or null. */
    public synchronized LiveInfo getLiveInfo() {
        return liveInfos.isEmpty() ? null : liveInfos.iterator().next();
    }

    public synchronized boolean containsLiveInfo(LiveInfo liveInfo) {
        return liveInfos.contains(liveInfo);
    }

    public void play(PlayOption option) {
        startPlay(option, false);
    }

    public void startPlay(PlayOption option, boolean withView) {
        playOption = option;
        playing = true;
        videoEnabled = option != PlayOption.Audio;
        setAudioEnabled(option != PlayOption.Video);
    }

    public PlayOption getPlayOption() {
        return playOption;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void stop() {
        playing = false;
    }

    @Override
    public void release() {
        stop();
        destroyVideoView();
        super.release();
    }

    public void setVideoSource(int source) {
        // accepted; nothing here reads it back
    }

    public void setLineNum(int lineNum) {
        this.lineNum = lineNum;
    }

    @Override
    public int getCurrentLine() {
        return lineNum;
    }

    /** Selects the gear of this quality value among the gears of the player's live infos. */
    public void setVideoQuality(int quality) {
        videoQuality = quality;
        currentGear = null;
        for (LiveInfo info : getLiveInfos()) {
            for (VideoGearInfo gear : info.getVideoQuality()) {
                if (gear.gear == quality) {
                    currentGear = gear;
                }
            }
        }
    }

    public int getVideoQuality() {
        return videoQuality;
    }

    public VideoGearInfo getCurrentGearInfo() {
        return currentGear;
    }

    /** Switches gear, line and source; a released player refuses with -1. */
    public int switchQuality(VideoGearInfo gear, int line, int source) {
        if (isReleased()) {
            return -1;
        }
        currentGear = gear;
        videoQuality = gear == null ? 0 : gear.gear;
        lineNum = line;
        return 0;
    }

    public Map<Integer, Map<Integer, List<VideoGearInfo>>> getSourceLineQualities() {
        return Collections.unmodifiableMap(sourceLineQualities);
    }

    /**
     * What the kit learns of the sources and lines of the main live: kept, then handed to the
     * quality handler.
     */
    public void reportStreamLineInfo(int curSource, int curLine,
                                     Map<Integer, Map<Integer, List<VideoGearInfo>>> qualities) {
        sourceLineQualities = new HashMap<>(qualities);
        lineNum = curLine;
        if (videoQualityHandler != null) {
            videoQualityHandler.onLiveStreamLineInfo(this, getLiveInfo(), curSource, curLine, qualities);
        }
    }

    public void setVideoEnabled(boolean enable) {
        videoEnabled = enable;
    }

    public boolean isVideoEnabled() {
        return videoEnabled;
    }

    /**
     * Whether its audio would be heard: playing with audio on, the live's audio on and the uid of
     * none of its live infos muted in the live.
     */
    public boolean isAudioAudible() {
        if (!playing || !isAudioEnabled() || !YLKLive.instance().isAudioEnabled()) {
            return false;
        }
        for (LiveInfo info : getLiveInfos()) {
            if (YLKLive.instance().isAudioMuted(info.uid)) {
                return false;
            }
        }
        return true;
    }

    public void createVideoView(Context context) {
        if (videoViewHolder == null) {
            videoViewHolder = new VideoViewHolder(new SurfaceView(context));
        }
    }

    public View getVideoView() {
        return videoViewHolder == null ? null : videoViewHolder.getView();
    }

    public VideoViewHolder getVideoViewHolder() {
        return videoViewHolder;
    }

    public void destroyVideoView() {
        videoViewHolder = null;
    }

    /** The stand-in renders no frames, so there is nothing to capture. */
    public Bitmap getScreenshot() {
        return null;
    }

    @Override
    public String toString() {
        return "AudiencePlayer{liveInfos=" + new ArrayList<>(liveInfos) + ", playing=" + playing
                + ", option=" + playOption + ", video=" + videoEnabled + ", audio=" + isAudioEnabled() + '}';
    }

    /** The player's video view and its display settings. */
    public static class VideoViewHolder {
        private final SurfaceView view;
        private ScaleMode scaleMode = ScaleMode.AspectFit;

        VideoViewHolder(SurfaceView view) {
            this.view = view;
        }

        public View getView() {
            return view;
        }

        public void setZOrderMediaOverlay(boolean isMediaOverlay) {
            view.setZOrderMediaOverlay(isMediaOverlay);
        }

        public void setZOrderOnTop(boolean onTop) {
            view.setZOrderOnTop(onTop);
        }

        public void setVisibility(int visibility) {
            view.setVisibility(visibility);
        }

        public void setScaleMode(ScaleMode scaleMode) {
            this.scaleMode = scaleMode;
        }

        public ScaleMode getScaleMode() {
            return scaleMode;
        }
    }
}
