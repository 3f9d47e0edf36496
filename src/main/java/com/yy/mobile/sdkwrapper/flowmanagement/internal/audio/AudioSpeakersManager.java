/*
 * Tracks which uids are speaking. Each SpeakerListInfo stamps its uids with the current time in
 * speakerLastSeen. The first update also starts a 10-second timer, and on each tick
 * SpeakerTimeoutConsumer removes uids that have gone quiet. getSpeakerUids returns the current
 * keys. reset empties the map and disposes the timer, so the next update starts a fresh one.
 * speakerLastSeen is package-visible because the consumer reads and prunes it directly.
 */
package com.yy.mobile.sdkwrapper.flowmanagement.internal.audio;

import com.medialib.video.MediaVideoEvent;
import com.yy.mobile.sdkwrapper.flowmanagement.base.audio.AudioSpeakersProvider;
import com.yy.mobile.util.log.LogUtil;
import com.yyproto.utils.ContainerUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

public class AudioSpeakersManager implements AudioSpeakersProvider {
    private static final String TAG = "AudioSpeakersManagerImpl";

    /**
     * With null or empty uids, no times are stored, but the timer is still scheduled.
     */
    public void updateSpeakers(MediaVideoEvent.SpeakerListInfo speakerInfo) {
        updateSpeakerUids(speakerInfo.uids);
        scheduleFilterTimeoutSpeakers();
    }

    /**
     * Maps each uid to the epoch millis of its last report. It is concurrent because the timer
     * consumer removes entries on an RxJava io thread while updates add entries.
     */
    Map<Long, Long> speakerLastSeen = new ConcurrentHashMap<>();

    private void updateSpeakerUids(long[] uids) {
        if (null == speakerLastSeen) {
            speakerLastSeen = new ConcurrentHashMap<>();
        }
        putSpeakerUids(speakerLastSeen, uids);
    }

    private void putSpeakerUids(Map<Long, Long> map, long[] uids) {
        if (null == map || ContainerUtils.isEmptyArray(uids)) {
            return;
        }
        long currentTime = System.currentTimeMillis();
        for (long uid : uids) {
            map.put(uid, currentTime);
        }
    }

    private Disposable filterDisposable;

    private void scheduleFilterTimeoutSpeakers() {
        // Only one timer runs at a time; repeated updates reuse a live one.
        if (filterDisposable == null || filterDisposable.isDisposed()) {
            // The first tick comes 10 s after scheduling and then every 10 s. Each tick is handled
            // on the io scheduler because of observeOn.
            filterDisposable = Observable.interval(10000, TimeUnit.MILLISECONDS)
                    .observeOn(Schedulers.io())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SpeakerTimeoutConsumer(this), new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            LogUtil.error(TAG, "filterNotifyTimeoutSpeakers: throwable=" + throwable);
                        }
                    });
        }
    }


    @Override
    public Long[] getSpeakerUids() {
        // Returns an empty array when there are no speakers. toArray allocates a larger array when
        // there are keys.
        Long[] uids = new Long[0];
        if (null != speakerLastSeen) {
            uids = speakerLastSeen.keySet().toArray(uids);
        }
        return uids;
    }

    public void reset() {
        if (null != speakerLastSeen) {
            speakerLastSeen.clear();
        }
        // Nulling the disposable lets the next updateSpeakers create a new timer.
        if (null != filterDisposable && !filterDisposable.isDisposed()) {
            filterDisposable.dispose();
            filterDisposable = null;
        }
    }

    public static AudioSpeakersManager getInstance() {
        return InstanceHolder.instance;
    }

    private static final class InstanceHolder {
        private static AudioSpeakersManager instance = new AudioSpeakersManager();
    }

    private AudioSpeakersManager() {
    }

}
