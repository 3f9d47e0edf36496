// Stand-in for the live-video kit (plain): a player of one or more live infos and the handlers it reports to.
package com.yy.yylivekit;

import com.medialib.video.MediaVideoMsg;
import com.yy.yylivekit.model.LiveInfo;
import com.yy.yylivekit.model.LiveKitMsg;
import com.yy.yylivekit.model.StreamInfo;
import com.yy.yylivekit.model.VideoGearInfo;

import java.util.List;
import java.util.Map;

public interface ILivePlayer {

    enum PlayOption {
        ALL, Video, Audio
    }

    enum ScaleMode {
        FillParent, AspectFit, ClipToBounds
    }

    int getCurrentLine();

    /** Start, playing and stop of a live info's stream. */
    interface PlayerEventHandler {
        void onStart(ILivePlayer player, LiveInfo liveInfo, StreamInfo streamInfo);

        void onPlaying(ILivePlayer player, LiveInfo liveInfo, StreamInfo streamInfo);

        void onStop(ILivePlayer player, LiveInfo liveInfo, StreamInfo streamInfo);
    }

    /** Quality reports of the played video. */
    interface QosEventHandler {
        void onUpdateVideoFps(ILivePlayer player, LiveInfo liveInfo, MediaVideoMsg.FpsInfo fps);

        void onLossVideoFrame(ILivePlayer player, LiveInfo liveInfo, MediaVideoMsg.VideoFrameLossInfo lossVideoFrame);

        void onFirstFrameNotify(ILivePlayer player, LiveInfo liveInfo, MediaVideoMsg.FirstFrameRenderNotify firstFrame);

        void onVideoLostNotify(ILivePlayer player, LiveInfo liveInfo, MediaVideoMsg.NoVideoInfo info);

        void onVideoDecoderNotify(ILivePlayer player, LiveInfo liveInfo, MediaVideoMsg.VideoDecoderInfo decoderInfo);

        void onVideoCodeRateChange(ILivePlayer player, LiveInfo liveInfo, LiveKitMsg.VideoCodeRateChange codeRateInfo);

        void onVideoCodeRateList(ILivePlayer player, LiveInfo liveInfo, LiveKitMsg.VideoCodeRateInfo codeRateInfo);

        void onVideoSizeChanged(ILivePlayer player, LiveInfo liveInfo, MediaVideoMsg.VideoSizeInfo sizeInfo);

        void onVideoEncodeInfoChange(ILivePlayer player, LiveInfo liveInfo, LiveKitMsg.VideoEncodeInfoChange videoEncodeInfoChange);

        void onVideoStatusChange(ILivePlayer player, LiveInfo liveInfo, boolean hasVideo);

        void onFirstFrameRenderNotify(ILivePlayer player, LiveInfo liveInfo, MediaVideoMsg.FirstFrameSeeInfo firstFrame);

        void onVideoPlayDelayInfoEvent(long uid, int playDelay);
    }

    /** The stream a live info is played from. */
    interface StreamEventHandler {
        void onStreamInfoNotify(ILivePlayer player, LiveInfo liveInfo, StreamInfo streamInfo);
    }

    /** Viewer statistics of the played streams. */
    interface ViewerEventHandler {
        void onVideoViewerStatNotify(ILivePlayer player, MediaVideoMsg.VideoViewerStatInfo statInfo);
    }

    /** The sources, lines and gears the player can play, and the current line. */
    interface VideoQualityHandler {
        void onLiveStreamLineInfo(ILivePlayer player, LiveInfo mainLiveInfo, int curSource, int curLine,
                                  Map<Integer, Map<Integer, List<VideoGearInfo>>> sourceLineQualities);
    }
}
