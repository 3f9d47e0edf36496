package com.yy.mobile.sdkwrapper.yylive;

import android.support.annotation.NonNull;
import android.util.SparseArray;

import com.garvato.core.basechannel.ChannelMessage;
import com.yy.mobile.EventBus;

/**
 * The live channel's protocol: requests to the channel session and service channel; the answers
 * reach the buses added with initEventHandler/addBus as yylive.event events.
 */
public interface LiveProtocolApi {

    /** Starts the handler thread and the handler; later calls do nothing. */
    void initialize();

    /** Unregisters the handler from the SDK's handler registry. */
    void release();

    /** Adds the bus and registers the handler with the SDK's session and report modules. */
    void initEventHandler(@NonNull EventBus eventBus);

    void reqBulletin(long pullBltTopId, long pullBltSubId);

    void subscribeService(int[] services, boolean bSubscribe);

    /** Joins with the context "app_join", which a join timeout carries back. */
    void join(long sid, long subSid, SparseArray<byte[]> usingWay);

    void join(long sid, long subSid, SparseArray<byte[]> usingWay, int flag, byte[] passwd);

    void leave();

    void changeSubChannel(long sid, long subSid, String pwd);

    void saveChannelPassword(long topSid, long subSid, String pwd);

    /** The password saved for the channel, read once; "" when there is none. */
    String fetchChannelPassword(long topSid, long subSid);

    void requestSubChannelInfo(long sid, long subSid);

    void requestChannelInfo(long sid);

    void subscribeOnlineStatChangeEvent(long sid, boolean subscribeOnlineStat);

    void requestSubChannelUserStructByPos(long sid, long subSid, int startPos);

    void requestOnlineCount(long topSid);

    void sendMessageWithExtendInfo(ChannelMessage msg, String content, String extendInfo);

    void sendMessage(ChannelMessage msg, String content);

    void requestHistoryMsg(long sid, long subSid);

    void reqSubChannelAdminList(long sid, long subSid);

    void reqChannelAdminList(long sid);

    void queryUserForbidden(long sid, long subSid, long uid);

    void changeMicStatus(long sid, boolean bMicDisable);

    void changeMicUser(long sid, boolean bMicUp);

    void changeMicUserByAdmin(long sid, long uid, boolean bMicUp);

    void changeMicMute(long sid, boolean bMicMute);

    void processMicInvited(long inviter, long sid, boolean bAccept);

    void reqMicInvited(long invitee, long inviter, long sid, boolean bAdd);

    void reqPrivateChat(long sid, long subSid, String content, String fansLev);

    void queryUserStruct(long subSid, @NonNull long[] uids);

    void forbitUser(long sid, long subSid, long uid, boolean bForbit, byte[] sig);

    void reqSubChannelForbiddenList(long sid, long subSid);

    void reqForbitText(long sid, long subSid, int ctrl);

    void changeUserRole(long role, long uid, long sid, int func, int grade);

    void reqUserPermissions(long sid, long subSid);

    void requestAdd2ndQueueAndChorus(long sid, long subSid, int microphone);

    void addBus(@NonNull EventBus bus);

    void removeBus(@NonNull EventBus bus);

    long getSid();

    long getSubSid();

    /**
     * Every caller shares the single ProtocolProcessor enum instance.
     */
    class ProtocolHolder {
        public static LiveProtocolApi getInstance() {
            return ProtocolProcessor.INSTANCE;
        }
    }
}
