// Stand-in for the media SDK (plain): one media session, the live media or a VOD player.
package com.yy;

import android.os.Handler;
import android.os.Message;

import com.yy.videoplayer.videoview.YSpVideoView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the handlers added to it and hands each message given to {@link #deliver} to all of them
 * as a Message (what = code, obj = payload), the way the SDK passes on what its engine reports.
 * Playback calls are only kept as state: nothing is played and no message is made up.
 */
public class IMediaVideo {

    private final List<Handler> mHandlers = new CopyOnWriteArrayList<>();
    private final List<YSpVideoView> mViews = new ArrayList<>();
    private final Map<Integer, Map<Integer, Integer>> mMediaConfigs = new HashMap<>();
    private String mPlayUrl;
    private long mSeekTime = -1;
    private boolean mPaused;
    private boolean mStopped;
    private boolean mMute;

    public void addMsgHandler(Handler handler) {
        if (handler != null && !mHandlers.contains(handler)) {
            mHandlers.add(handler);
        }
    }

    public void removeMsgHandler(Handler handler) {
        mHandlers.remove(handler);
    }

    /** The VOD player's name for {@link #addMsgHandler}. */
    public void addHandler(Handler handler) {
        addMsgHandler(handler);
    }

    public void removeHandler(Handler handler) {
        removeMsgHandler(handler);
    }

    public List<Handler> getHandlers() {
        return new ArrayList<>(mHandlers);
    }

    /** Sends (what, payload) to every handler added, on each handler's own looper. */
    public void deliver(int what, Object payload) {
        for (Handler handler : mHandlers) {
            handler.sendMessage(Message.obtain(handler, what, payload));
        }
    }

    public void playUrl(String url) {
        mPlayUrl = url;
        mPaused = false;
        mStopped = false;
    }

    public void seek(String url, long time) {
        mSeekTime = time;
    }

    public void setPause(String url, boolean pause) {
        mPaused = pause;
    }

    public void stop(String url) {
        mStopped = true;
    }

    public void setMute(boolean mute) {
        mMute = mute;
    }

    public void addView(YSpVideoView view) {
        if (view != null && !mViews.contains(view)) {
            mViews.add(view);
        }
    }

    public void removeView(YSpVideoView view) {
        mViews.remove(view);
    }

    public void setMediaConfig(int appId, Map<Integer, Integer> config) {
        Map<Integer, Integer> kept = mMediaConfigs.get(appId);
        if (kept == null) {
            kept = new HashMap<>();
            mMediaConfigs.put(appId, kept);
        }
        if (config != null) {
            kept.putAll(config);
        }
    }

    public String getPlayUrl() {
        return mPlayUrl;
    }

    /** The last time sought, -1 before any seek. */
    public long getSeekTime() {
        return mSeekTime;
    }

    public boolean isPaused() {
        return mPaused;
    }

    public boolean isStopped() {
        return mStopped;
    }

    public boolean isMute() {
        return mMute;
    }

    /** Whether the media session takes the audio focus (set by the live kit's start, issue 6). */
    public void enableAudioFocus(boolean enable) {
        // accepted; nothing here reads it back
    }

    public List<YSpVideoView> getViews() {
        return new ArrayList<>(mViews);
    }

    public Map<Integer, Integer> getMediaConfig(int appId) {
        return mMediaConfigs.get(appId);
    }
}
