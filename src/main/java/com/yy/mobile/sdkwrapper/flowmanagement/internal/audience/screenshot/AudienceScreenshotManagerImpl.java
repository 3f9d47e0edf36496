/*
 * Returns a screenshot bitmap for a video position, choosing the lookup by the audience player
 * proxy's video-mixture flag. When mixing is on, the first player from PlayerManager with a
 * non-null screenshot supplies the result. Otherwise it searches the players' subscribed live
 * infos for one whose mic number equals the index. A null flag is logged as an error and yields
 * null, and any path can return null when no player matches. The single instance is built lazily
 * through a holder class.
 */
package com.yy.mobile.sdkwrapper.flowmanagement.internal.audience.screenshot;

import android.graphics.Bitmap;

import com.yy.mobile.sdkwrapper.flowmanagement.api.audience.AudiencePlayerProxy;
import com.yy.mobile.sdkwrapper.flowmanagement.base.audience.screenshot.AudienceScreenshotManager;
import com.yy.mobile.sdkwrapper.flowmanagement.internal.audience.player.PlayerManager;
import com.yy.mobile.util.exception.ExceptionUtil;
import com.yy.mobile.util.log.LogUtil;
import com.yy.yylivekit.audience.AudiencePlayer;
import com.yy.yylivekit.model.LiveInfo;

import java.util.List;
import java.util.Set;

public class AudienceScreenshotManagerImpl implements AudienceScreenshotManager {
    private static final String TAG = "AudienceScreenshotManagerImpl";

    private AudienceScreenshotManagerImpl() {
    }

    public static AudienceScreenshotManagerImpl getInstance() {
        return InstanceHolder.instance;
    }

    @Override
    public Bitmap getScreenshot(int videoIndex) {
        Bitmap bitmap = null;
        Boolean isNeedMix = AudiencePlayerProxy.getInstance().isVideoMixture();
        // The flag is a boxed Boolean, so this check must come first; unboxing a null in the
        // branch below would throw a NullPointerException.
        if (isNeedMix == null) {
            ExceptionUtil.logError(TAG, "isVideoMixture is null, unable to get bitmap");
        } else {
            if (isNeedMix) {
                bitmap = getMixVideoScreenshot(videoIndex);
            } else {
                bitmap = getOriginalVideoScreenshot(videoIndex);
            }
        }
        return bitmap;
    }

    private Bitmap getOriginalVideoScreenshot(int videoIndex) {
        Bitmap bitmap = getOriginalLivePlayerScreenshot(videoIndex);
        LogUtil.debug(TAG, "getOriginalVideoScreenshot called with: videoIndex = [" + videoIndex + "], bitmap: %s",
                bitmap);
        return bitmap;
    }

    private Bitmap getOriginalLivePlayerScreenshot(int videoIndex) {
        Bitmap bitmap = null;
        List<AudiencePlayer> players = PlayerManager.getInstance().getPlayers();
        // The break leaves only the inner loop, so later players are still scanned. If two players
        // both hold mic 1, the screenshot of the later one is returned.
        for (AudiencePlayer player : players) {
            Set<LiveInfo> localSubscribedLiveInfos = player.getLiveInfos();
            for (LiveInfo liveInfo : localSubscribedLiveInfos) {
                if (liveInfo.micNo == videoIndex) {
                    bitmap = player.getScreenshot();
                    break;
                }
            }
        }
        LogUtil.debug(TAG, "getOriginalLivePlayerScreenshot called with: videoIndex = [" + videoIndex + "]");
        return bitmap;
    }

    /**
     * videoIndex is only logged here; the result does not depend on it.
     */
    private Bitmap getMixVideoScreenshot(int videoIndex) {
        List<AudiencePlayer> players = PlayerManager.getInstance().getPlayers();
        Bitmap bitmap = null;
        for (AudiencePlayer player : players) {
            if (player.getScreenshot() != null) {
                bitmap = player.getScreenshot();
                break;
            }
        }

        LogUtil.debug(TAG, "getMixVideoScreenshot called with: videoIndex = [" + videoIndex + "], players: %s, bitmap: %s", players,
                bitmap);
        return bitmap;
    }

    /**
     * The instance is created when getInstance first touches this holder, and JVM class
     * initialisation makes that creation happen once across threads.
     */
    private static final class InstanceHolder {
        private static final AudienceScreenshotManagerImpl instance = new AudienceScreenshotManagerImpl();
    }
}
