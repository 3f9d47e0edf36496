/*
 * Checks how YYVideoStreamInfo reads the SDK's VideoStreamInfo. It covers ids packed into 64-bit
 * fields, byte-keyed metadata, defaults for keys that are absent, and merging when more metadata
 * is added later.
 */
package com.yy.mobile.sdkwrapper.yylive.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.medialib.video.MediaVideoMsg;
import com.medialib.video.MediaVideoMsg.VideoMetaDataKey;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

public class YYVideoStreamInfoTest {

    @Test
    public void readsByteKeyedMetadataAndKeepsDefaultsForMissingKeys() {
        MediaVideoMsg.VideoStreamInfo sdk = new MediaVideoMsg.VideoStreamInfo();
        // App id 7 comes from the low 32 bits and channel id 5 from the high 32 bits; in the
        // stream id, the high half 9 is the uid.
        sdk.userGroupId = 0x0000000500000007L;
        sdk.streamId = 0x0000000900000001L;
        // The resolution packs width in the high 16 bits and height in the low 16: 0x0500 is 1280
        // and 0x02D0 is 720.
        sdk.metaDatas.put((byte) VideoMetaDataKey.MST_VIDEO_RESOLUTION, 0x050002D0);
        sdk.metaDatas.put((byte) VideoMetaDataKey.MST_VIDEO_BIT_RATE, 1500);
        sdk.metaDatas.put((byte) VideoMetaDataKey.MST_VIDEO_FRAME_RATE, 25);
        sdk.metaDatas.put((byte) VideoMetaDataKey.MST_VIDEO_ENCODE_TYPE, 0);
        sdk.metaDatas.put((byte) VideoMetaDataKey.MST_VIDEO_AUTO_SUBSCRIBE, 0);
        sdk.metaDatas.put((byte) 91, 2);

        YYVideoStreamInfo info = new YYVideoStreamInfo(sdk);
        assertEquals(7, info.getAppId());
        assertEquals(5, info.getChannelId());
        assertEquals(9, info.getStreamToUid());
        assertEquals(1280, info.getWidth());
        assertEquals(720, info.getHeight());
        assertEquals(1500, info.getBitRate());
        assertEquals(25, info.getFrameRate());
        // No mic position key is set, so -1 is the default; the live level, also unset, reads
        // null.
        assertEquals(-1, info.getMicPos());
        assertEquals(2, info.getMultipleStreamFlag());
        assertNull(info.getLiveLevel());

        Map<Byte, Integer> more = new HashMap<>();
        more.put((byte) 80, 3);
        more.put((byte) 89, 1);
        info.addMetaDatas(more);
        assertEquals(Integer.valueOf(3), info.getLiveLevel());
        // Key 89 now gives flag 1 over the 2 from key 91, while bit rate 1500 remains, so added
        // metadata merges into the existing entries.
        assertEquals(1, info.getMultipleStreamFlag());
        assertEquals(1500, info.getBitRate());
    }
}
