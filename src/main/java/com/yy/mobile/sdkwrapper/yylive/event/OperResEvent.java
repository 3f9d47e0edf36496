/*
 * Immutable answer to an operation-right request: ChannelEvent gets topSid, subSid and context,
 * while the uid, the target channel ids, both operation types, the result code and extra info are
 * stored.
 */
package com.yy.mobile.sdkwrapper.yylive.event;

/**
 * The answer to asking for an operation right.
 */
public class OperResEvent extends ChannelEvent {

    public final long uid;
    public final long chSubSid;
    public final long chTopSid;
    public final int operType;
    public final int subOperType;
    public final int resCode;
    /**
     * Kept as the raw string given.
     */
    public final String extInfo;

    public OperResEvent(long topSid, long subSid, String context, long uid, long chSubSid, long chTopSid, int operType, int subOperType, int resCode, String extInfo) {
        super(topSid, subSid, context);
        this.uid = uid;
        this.chSubSid = chSubSid;
        this.chTopSid = chTopSid;
        this.operType = operType;
        this.subOperType = subOperType;
        this.resCode = resCode;
        this.extInfo = extInfo;
    }
}
