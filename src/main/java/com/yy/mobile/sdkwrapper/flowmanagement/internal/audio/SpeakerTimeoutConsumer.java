/*
 * Runs on each timer tick and removes from the manager's map any speaker whose last report is more
 * than 10 seconds old. It ignores the tick count and works only on the shared map and the clock.
 */
package com.yy.mobile.sdkwrapper.flowmanagement.internal.audio;

import com.yy.mobile.util.log.LogUtil;
import com.yyproto.utils.ContainerUtils;

import io.reactivex.functions.Consumer;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentMap;

class SpeakerTimeoutConsumer implements Consumer<Long> {

    final AudioSpeakersManager manager;
    private static final String TAG = "AudioSpeakersManagerImpl";
    SpeakerTimeoutConsumer(AudioSpeakersManager manager) {
        this.manager = manager;
    }

    @Override
    public void accept(Long aLong) throws Exception {
        // An empty or null map means there is nothing to prune on this tick.
        if (!ContainerUtils.isEmptyMap(manager.speakerLastSeen)) {
            final long currentTime = System.currentTimeMillis();

            // The map's iterator tolerates removals made during the walk. Example: at 25000, A was
            // seen at 12000 and B at 20000, so A is 13000 old, above 10000, with size 2, and A is
            // removed, while B at 5000 stays.
            Iterator<Map.Entry<Long, Long>> it = manager.speakerLastSeen.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<Long, Long> item = it.next();
                LogUtil.debug(TAG, "filterNotifyTimeoutSpeakers: remove uid=%s， size=%s", item.getKey(),
                        manager.speakerLastSeen.size());
                // drop speakers not reported for 10 s, but always keep at least one; a speaker
                // reported again meanwhile has a new time and is kept
                if (currentTime - item.getValue() > 10000 && manager.speakerLastSeen.size() > 1) {
                    ((ConcurrentMap<Long, Long>) manager.speakerLastSeen).remove(item.getKey(), item.getValue());
                }
            }
        }
    }
}
