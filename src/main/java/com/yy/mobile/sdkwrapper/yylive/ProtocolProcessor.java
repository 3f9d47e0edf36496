/*
 * Enum singleton implementing LiveProtocolApi that turns each call into a request on the IProtoMgr
 * session, or on its service channel for chat, history and subscriptions. initialize starts a
 * dedicated HandlerThread and builds a LiveHandler on its looper. initEventHandler initializes on
 * demand, attaches an EventBus to that handler, makes the session and report watch the SDK's
 * YYHandlerMgr, and registers the handler with it. release only unregisters the handler and leaves
 * the thread, the buses and mInitialized untouched, so a later initEventHandler reuses them. join
 * and leave update FlowChannelManager's state before calling the session, and channel passwords
 * stay encoded in PrefStore until they are fetched once.
 */
package com.yy.mobile.sdkwrapper.yylive;

import android.os.HandlerThread;
import android.support.annotation.NonNull;
import android.util.SparseArray;

import com.yy.mobile.EventBus;
import com.yy.mobile.YYHandlerMgr;
import com.yy.mobile.sdkwrapper.SdkHolder;
import com.yy.mobile.sdkwrapper.flowmanagement.base.channel.FlowChannelManager;
import com.yy.mobile.sdkwrapper.flowmanagement.base.channel.FlowChannelState;
import com.yy.mobile.util.log.Logger;
import com.yy.mobile.util.StringCodec;
import com.yy.mobile.util.StringUtil;
import com.yy.mobile.util.pref.PrefStore;
import com.garvato.core.basechannel.ChannelMessage;
import com.yyproto.outlet.IProtoMgr;
import com.yyproto.outlet.ISession;
import com.yyproto.outlet.SessRequest;
import com.yyproto.outlet.SvcRequest;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

enum ProtocolProcessor implements LiveProtocolApi {

    INSTANCE;

    private static final String TAG = "LiveProtocolProcessor";

    /**
     * Null until initialize builds it on mThread's looper; addBus and removeBus do nothing while
     * it is null.
     */
    private LiveHandler mHandler;
    private HandlerThread mThread;

    /**
     * Set on the first initialize and never cleared in this enum, so the thread and the handler
     * are each created at most once.
     */
    private final AtomicBoolean mInitialized = new AtomicBoolean(false);

    @Override
    public final synchronized void initialize() {
        // Only the first caller gets past this check. Later calls wait until it has created the
        // handler, then return without starting another thread or creating another handler.
        if(!mInitialized.compareAndSet(false, true)) {
            return;
        }
        mThread = new HandlerThread(TAG);
        mThread.start();
        mHandler = new LiveHandler(mThread.getLooper());
    }

    @Override
    public final void release() {
        SdkHolder.getInstance().getHandlerMgr().remove(mHandler);
    }

    @Override
    public final void initEventHandler(@NonNull EventBus eventBus) {
        // initialize is synchronized: if another thread is part way through it, this call waits
        // there and comes back with mHandler set.
        if(mHandler == null) {
            initialize();
        }
        mHandler.addBus(eventBus);
        YYHandlerMgr handlerMgr = SdkHolder.getInstance().getHandlerMgr();
        // Watching and registration run on every call, not just the first, so calling this again
        // after release registers the handler anew.
        getSession().watch(handlerMgr);
        IProtoMgr.instance().getReport().watch(handlerMgr);
        handlerMgr.remove(mHandler);
        if(mHandler != null) {
            handlerMgr.add(mHandler);
        }
    }

    @Override
    public final void reqBulletin(long pullBltTopId, long pullBltSubId) {
        // Both ids are cast to int, which keeps only their low 32 bits: 4294967297L, which is 2^32
        // + 1, becomes 1.
        SvcRequest.SvcBulletinServiceReq req = new SvcRequest.SvcBulletinServiceReq((int)pullBltTopId, (int)pullBltSubId);
        getSession().sendRequest(req);
    }

    @Override
    public final void subscribeService(int[] services, boolean bSubscribe) {
        // Subscribe and cancel both go to the service channel with the same services array; only
        // the request type differs.
        if (bSubscribe) {
            SvcRequest.SvcSubscribeReq subscribeReq = new SvcRequest.SvcSubscribeReq(services);
            IProtoMgr.instance().getSvc().sendRequest(subscribeReq);
        } else {
            SvcRequest.SvcCancelSubscribeReq cancelSubscribeReq = new SvcRequest.SvcCancelSubscribeReq(services);
            IProtoMgr.instance().getSvc().sendRequest(cancelSubscribeReq);
        }
    }

    @Override
    public final void join(long sid, long subSid, SparseArray<byte[]> usingWay) {
        // The state is set to JOINING before the session is asked to join, so it already reads
        // JOINING whatever the join then does. This overload supplies the bytes of app_join as the
        // final argument, where the other overload sends the caller's flag and passwd.
        FlowChannelManager.getInstance().setState(FlowChannelState.JOINING, "join");
        getSession().join(sid, subSid, usingWay, "app_join".getBytes());
    }

    @Override
    public final void join(long sid, long subSid, SparseArray<byte[]> usingWay, int flag, byte[] passwd) {
        FlowChannelManager.getInstance().setState(FlowChannelState.JOINING, "join");
        getSession().join(sid, subSid, usingWay, flag, passwd);
    }

    @Override
    public final void leave() {
        // LEAVED is set before the session leaves, the same order that join uses.
        FlowChannelManager.getInstance().setState(FlowChannelState.LEAVED, "leave");
        getSession().leave();
    }

    @Override
    public final void changeSubChannel(long sid, long subSid, String pwd) {
        // pwd must be non-null, because getBytes on null throws NullPointerException; an empty
        // string sends an empty byte array.
        SessRequest.SessChangeSubChanReq req = new SessRequest.SessChangeSubChanReq(sid, subSid, pwd.getBytes());
        getSession().sendRequest(req);
    }

    /**
     * Stores the password (encoded) under the channel's key, replacing any earlier one; a null or
     * empty password only deletes it. Store errors are logged, not thrown.
     */
    @Override
    public final void saveChannelPassword(long topSid, long subSid, String pwd) {
        try {
            // Example: topSid 100 and subSid 200 give the key sub_pwd_100_200, and
            // fetchChannelPassword builds the same key.
            String key = "sub_pwd_" + topSid + "_" + subSid;
            if (PrefStore.instance().contains(key)) {
                PrefStore.instance().remove(key);
            }
            if (!StringUtil.isEmpty(pwd)) {
                PrefStore.instance().putString(key, StringCodec.encode(pwd));
            }
        }catch (Exception e) {
            Logger.error(TAG, "saveChannelPassword error! topSid = " + topSid + ", subSid = " + subSid + ", error = " + e.toString());
        }
    }

    @Override
    public final String fetchChannelPassword(long topSid, long subSid) {
        String pwd = null;
        try {
            String key = "sub_pwd_" + topSid + "_" + subSid;
            String pwdCache = null;
            // Reading consumes the entry: it is removed as soon as it is read, so a second fetch
            // for the same channel returns an empty string until the password is saved again.
            if (PrefStore.instance().contains(key)) {
                pwdCache = PrefStore.instance().getString(key);
                PrefStore.instance().remove(key);
            }
            if (pwdCache != null) {
                pwd = StringCodec.decode(pwdCache);
            }
        } catch (Exception e) {
            Logger.error(TAG, "getSavedChannelPassword error! topSid = " + topSid + ", subSid = " + subSid + ", error = " + e.toString());
        }
        // The result is never null: an absent key, a decode that returns null, and any exception
        // caught above all end here as an empty string. If decoding throws, the entry has already
        // been removed.
        if (pwd == null) {
            return "";
        }
        return pwd;
    }

    @Override
    public final void requestSubChannelInfo(long sid, long subSid) {
        // The id array names both sid and subSid as the channels to query, and sid is also given
        // as the top channel.
        SessRequest.SessGetSubChInfoReq subChInfoReq = new SessRequest.SessGetSubChInfoReq(sid, new long[]{sid, subSid}, true);
        getSession().sendRequest(subChInfoReq);
    }

    @Override
    public final void requestChannelInfo(long sid) {
        SessRequest.SessGetChInfoReq chInfoReq= new SessRequest.SessGetChInfoReq(sid);
        getSession().sendRequest(chInfoReq);
    }

    @Override
    public final void subscribeOnlineStatChangeEvent(long sid, boolean subscribeOnlineStat) {
        SessRequest.SessSubBroadcastReq subBroadcastReq = new SessRequest.SessSubBroadcastReq(sid, subscribeOnlineStat, 3);
        getSession().sendRequest(subBroadcastReq);
    }

    @Override
    public final void requestSubChannelUserStructByPos(long sid, long subSid, int startPos) {
        // Pages through subSid's users from startPos, with 0 as the second argument; the top
        // channel is attached through setSid. The send result is only logged, not returned to the
        // caller.
        SessRequest.SessUinfoPageReq uinfoPageReq = new SessRequest.SessUinfoPageReq(subSid, 0, startPos);
        uinfoPageReq.setSid(sid);
        int result = getSession().sendRequest(uinfoPageReq);
        Logger.info(TAG, "requestChannelOnlineList result:" + result + ", subSid:" + subSid + ", num:" + startPos);
    }

    @Override
    public final void requestOnlineCount(long topSid) {
        // topSid fills both constructor arguments, so the top channel stands in for both
        // positions.
        SessRequest.SessOnlineReq onlineReq = new SessRequest.SessOnlineReq(topSid, topSid);
        getSession().sendRequest(onlineReq);
    }

    @Override
    public final void sendMessageWithExtendInfo(ChannelMessage msg, String content, String extendInfo) {
        // A null msg sends nothing and only logs an error. Ext info 6 is set on every message, ext
        // info 8 only for a non-empty extendInfo, and the byte fields of msg only when they are
        // non-empty. msg.extPropText must be non-null, or getBytes throws.
        if (msg != null) {
            SvcRequest.SvcTextChatReq textChatReq = new SvcRequest.SvcTextChatReq(msg.topSid, msg.subSid, msg.uid, msg.nick, msg.text);
            textChatReq.setExtInfo(6, "4092".getBytes());

            if(!StringUtil.isEmpty(extendInfo)) {
                textChatReq.setExtInfo(8, extendInfo.getBytes());
            }

            if (msg.extPropBytes != null && msg.extPropBytes.length > 0) {
                textChatReq.setExtProps(1, msg.extPropBytes);
            }
            if (msg.extInfoBytes != null && msg.extInfoBytes.length > 0) {
                textChatReq.setExtInfo(3, msg.extInfoBytes);
            }
            textChatReq.setExtProps(4, msg.extPropText.getBytes());

            textChatReq.setExtProps(1, "0".getBytes());
            if(!StringUtil.isEmpty(content)) {
                textChatReq.setExtInfo(3, content.getBytes());
            }
            IProtoMgr.instance().getSvc().sendRequest(textChatReq);
        } else {
            Logger.error(TAG, "sendMessage req is null");
        }
    }

    @Override
    public final void sendMessage(ChannelMessage msg, String content) {
        // Delegates with a null extendInfo, so ext info 8 is never set on this path.
        sendMessageWithExtendInfo(msg, content, null);
    }

    @Override
    public final void requestHistoryMsg(long sid, long subSid) {
        SvcRequest.SvcHistoryTextChatReq msgReq = new SvcRequest.SvcHistoryTextChatReq(sid, subSid);
        // History goes through the service channel, unlike the session requests around it.
        IProtoMgr.instance().getSvc().sendRequest(msgReq);
    }

    @Override
    public final void reqSubChannelAdminList(long sid, long subSid) {
        // The admin request takes a list of sub-channels; here the list always holds exactly
        // subSid.
        ArrayList<Long> list = new ArrayList<>();
        list.add(subSid);
        SessRequest.SessPullSubChAdminReq subChAdminReq = new SessRequest.SessPullSubChAdminReq(sid, list);

        Logger.info(TAG, "sessPullSubChAdminReq currentChannelInfo.topSid = " + sid + " currentChannelInfo.subSid = " + subSid);
        getSession().sendRequest(subChAdminReq);
    }

    @Override
    public final void reqChannelAdminList(long sid) {
        SessRequest.SessPullAdminReq adminReq = new SessRequest.SessPullAdminReq(sid);
        Logger.info(TAG, "sessPullSubChAdminReq currentChannelInfo.topSid = " + sid);
        getSession().sendRequest(adminReq);
    }

    @Override
    public final void queryUserForbidden(long sid, long subSid, long uid) {
        SessRequest.SessUserChatCtrlReq userChatCtrlReq = new SessRequest.SessUserChatCtrlReq(sid, subSid, uid);
        getSession().sendRequest(userChatCtrlReq);
    }

    @Override
    public final void changeMicStatus(long sid, boolean bMicDisable) {
        SessRequest.SessMicDisableReq sessMicDisableReq = new SessRequest.SessMicDisableReq(sid, bMicDisable);
        sessMicDisableReq.setSid(sid);
        getSession().sendRequest(sessMicDisableReq);
    }

    @Override
    public final void changeMicUser(long sid, boolean bMicUp) {
        // false sends a leave and true a join. No uid is passed, unlike changeMicUserByAdmin, and
        // sid is attached through setSid.
        if(!bMicUp) {
            SessRequest.SessMicLeaveReq sessMicLeaveReq = new SessRequest.SessMicLeaveReq();
            sessMicLeaveReq.setSid(sid);
            getSession().sendRequest(sessMicLeaveReq);
        } else {
            SessRequest.SessMicJoinReq sessMicJoinReq = new SessRequest.SessMicJoinReq();
            sessMicJoinReq.setSid(sid);
            getSession().sendRequest(sessMicJoinReq);
        }
    }

    @Override
    public final void changeMicUserByAdmin(long sid, final long uid, boolean bMicUp) {
        // Acts on another user: in both requests uid is the first constructor argument and sid the
        // second.
        if(bMicUp) {
            SessRequest.SessMicTuorenReq sessMicTuorenReq = new SessRequest.SessMicTuorenReq(uid, sid);
            getSession().sendRequest(sessMicTuorenReq);
        } else {
            SessRequest.SessMicKickOffReq sessMicKickOffReq = new SessRequest.SessMicKickOffReq(uid, sid);
            getSession().sendRequest(sessMicKickOffReq);
        }
    }

    @Override
    public final void changeMicMute(long sid, boolean bMicMute) {
        SessRequest.SessMicMuteReq sessMicMuteReq = new SessRequest.SessMicMuteReq(sid, bMicMute);
        getSession().sendRequest(sessMicMuteReq);
    }

    @Override
    public final void processMicInvited(long inviter, long sid, boolean bAccept) {
        SessRequest.SessInviteChorusMicRes inviteChorusMicRes = new SessRequest.SessInviteChorusMicRes();
        inviteChorusMicRes.setSid(sid);
        inviteChorusMicRes.mic_first = inviter;
        // The reply encodes acceptance as res 1 and refusal as 0, with mic_first naming the
        // inviter.
        if(bAccept) {
            inviteChorusMicRes.res = 1;
        } else {
            inviteChorusMicRes.res = 0;
        }
        getSession().sendRequest(inviteChorusMicRes);
    }

    @Override
    public final void reqMicInvited(long invitee, long inviter, long sid, boolean bAdd) {
        SessRequest.SessInviteModChorusMic inviteModChorusMic = new SessRequest.SessInviteModChorusMic(sid);
        inviteModChorusMic.bAdd = bAdd;
        // bAdd is passed through as given; invitee and inviter are written into the request's own
        // fields after construction.
        inviteModChorusMic.invitee = invitee;
        inviteModChorusMic.mic_first = inviter;
        getSession().sendRequest(inviteModChorusMic);
    }

    @Override
    public final void reqPrivateChat(long sid, long subSid, String content, String fansLev) {
        // sid goes into the constructor with the text, subSid is attached through setSid, and
        // fansLev travels as the request context.
        SessRequest.SessOneChatReq oneChatReq = new SessRequest.SessOneChatReq(sid, content);
        oneChatReq.setSid(subSid);
        oneChatReq.setCtx(fansLev);
        getSession().sendRequest(oneChatReq);
    }

    @Override
    public final void queryUserStruct(long subSid, @NonNull long[] uids) {
        SessRequest.SessUinfoReq uinfoReq = new SessRequest.SessUinfoReq();
        uinfoReq.setSid(subSid);
        // The caller's array is assigned, not copied, so the request holds the same array object.
        uinfoReq.uids = uids;
        getSession().sendRequest(uinfoReq);
    }

    @Override
    public final void forbitUser(long sid, long subSid, long uid, boolean bForbit, byte[] sig) {
        SessRequest.SessDisableUserTextReq userTextReq = new SessRequest.SessDisableUserTextReq(subSid, uid, bForbit, sid, sig);
        getSession().sendRequest(userTextReq);
    }

    @Override
    public final void reqSubChannelForbiddenList(long sid, long subSid) {
        SessRequest.SessGetSubChannelDisableInfo getSubChannelDisableInfo = new SessRequest.SessGetSubChannelDisableInfo(sid, subSid);
        getSession().sendRequest(getSubChannelDisableInfo);
    }

    @Override
    public final void reqForbitText(long sid, long subSid, int ctrl) {
        SessRequest.SessSubChannelTextCtrlReq subChannelTextCtrlReq = new SessRequest.SessSubChannelTextCtrlReq(sid, subSid, ctrl);
        getSession().sendRequest(subChannelTextCtrlReq);
    }

    @Override
    public final void changeUserRole(long role, long uid, long sid, int func, int grade) {
        // Grade 200 is the only value that sends false as the last constructor argument; grade
        // 100, or any other value, sends true.
        if(grade == 200) {
            SessRequest.SessUpdateChMemeberPerm updateChMemeberPerm = new SessRequest.SessUpdateChMemeberPerm(uid, sid, role, func, grade, false);
            getSession().sendRequest(updateChMemeberPerm);
        } else {
            SessRequest.SessUpdateChMemeberPerm updateChMemeberPerm = new SessRequest.SessUpdateChMemeberPerm(uid, sid, role, func, grade, true);
            getSession().sendRequest(updateChMemeberPerm);
        }
    }

    @Override
    public final void reqUserPermissions(long sid, long subSid) {
        SessRequest.SessGetUserPermReq getUserPermReq = new SessRequest.SessGetUserPermReq(sid, subSid);
        getSession().sendRequest(getUserPermReq);
    }

    /**
     * 二麦排队申请和上麦申请
     * */
    @Override
    public final void requestAdd2ndQueueAndChorus(long sid, long subSid, int microphone) {
        SessRequest.SessAdd2ndQueueAndChorusReq req = new SessRequest.SessAdd2ndQueueAndChorusReq(sid, subSid, microphone);
        getSession().sendRequest(req);
    }

    @Override
    public final void addBus(@NonNull EventBus bus) {
        // Before initialize has run, the bus is dropped without error. initEventHandler is the
        // path that initializes first, so use it when the handler may not exist yet.
        if(mHandler != null) {
            mHandler.addBus(bus);
        }
    }

    @Override
    public final void removeBus(@NonNull EventBus bus) {
        // Likewise does nothing while the handler is null.
        if(mHandler != null) {
            mHandler.remove(bus);
        }
    }

    @Override
    public final long getSid() {
        // Read from the session each time, so the value follows the current session rather than
        // anything stored here.
        return getSession().getSid();
    }

    @Override
    public final long getSubSid() {
        return getSession().getSubSid();
    }

    private ISession getSession() {
        // Looked up on every call rather than cached, so each request and getter uses whatever
        // session IProtoMgr returns at that moment.
        return IProtoMgr.instance().getSess();
    }

}
