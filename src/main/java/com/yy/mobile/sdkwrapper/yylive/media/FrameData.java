/*
 * Holds one frame's bytes with timestamps and type codes, and converts it field by field into the
 * media library's FrameNode.
 */
package com.yy.mobile.sdkwrapper.yylive.media;

import com.medialib.video.FrameNode;

public class FrameData {
    public byte[] data;
    public int length;
    public int pts;
    public int dts;
    public int frameType;
    public int encodeType;

    public void clear() {}

    /**
     * frameData must be non-null. The node gets the same byte array reference, not a copy, so both
     * objects share its contents.
     */
    public static FrameNode toFrameNode(FrameData frameData) {
        FrameNode frameNode = new FrameNode();
        frameNode.iData = frameData.data;
        frameNode.iLength = frameData.length;
        frameNode.iPts = frameData.pts;
        frameNode.iDts = frameData.dts;
        frameNode.iFrameType = frameData.frameType;
        frameNode.iEncodeType = frameData.encodeType;
        return frameNode;
    }
}
