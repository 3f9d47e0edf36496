/*
 * Single enum instance that wraps the protocol session's service module: it sends join, leave,
 * subscribe and phone-lookup requests, and relays incoming service events to registered listeners.
 * initialize starts a dedicated HandlerThread and builds a YYHandler on its looper.
 * initEventHandler then registers that handler with the SDK's handler registry, so it must come
 * after initialize, and release unregisters it. The handler stores the latest channel state and AP
 * IP, which the getters read from other threads. Joined group/channel pairs and subscriptions are
 * recorded so that leaveAllGroupBeforeJoinChannel can undo them.
 */
package com.yy.mobile.sdkwrapper.servicespi;

import android.os.HandlerThread;

import com.yy.mobile.YYHandler;
import com.yy.mobile.YYHandlerMgr;
import com.yy.mobile.sdkwrapper.SdkHolder;
import com.yy.mobile.util.log.LogUtil;
import com.yy.udbauth.AuthAppConfig;
import com.yy.udbauth.AuthSDK;
import com.yyproto.outlet.ProtoSessionManager;
import com.yyproto.outlet.SvcEvent;
import com.yyproto.outlet.SvcModule;
import com.yyproto.outlet.SvcRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.Nullable;

/**
 * 服务协议处理层
 */
enum ProtocolProcessor implements ServiceProtocol, ProtocolService {

    /**
     * Enum singleton: the JVM creates this one instance, so all callers share the same thread,
     * handler, listener list and records.
     */
    INSTANCE;

    private static final String TAG = "ServiceProtocolProcessor";
    /**
     * Guards initialize so the thread is started and the handler built only once, even when
     * several callers race.
     */
    private final AtomicBoolean mInitialized = new AtomicBoolean(false);
    /**
     * Null until initialize runs; initEventHandler checks for null and does nothing before then.
     */
    private YYHandler handler;
    /**
     * 服务数据接收监听
     */
    private final List<ServiceDataListener> mOnDateReceiveListeners = new CopyOnWriteArrayList<>();

    /**
     * Created with the enum but started only in initialize; getSvcHandlerThread returns it even
     * before it has been started.
     */
    private HandlerThread mSvcHandlerThread = new HandlerThread("handlerSvcDataThread");

    /**
     * 服务channel状态
     */
    private AtomicInteger mSvcState = new AtomicInteger(0);

    /**
     * 服务channel的apIp
     */
    private String mSvcApIp;

    /**
     * Pairs are added by joinGroupWithChannelId after a request is sent and removed by
     * leaveGroupWithChannelId. joinGroup does not record here, so leaveAllGroupBeforeJoinChannel
     * never leaves groups joined that way.
     */
    private List<JoinedGroupChannel> mJoinedGroupChannelList = new ArrayList<>();
    /**
     * Subscriptions recorded by subscribeMultiChannelMessage and removed, by matching with
     * SubscribeInfo.equals, in unSubscribeMultiChannelMessageInChannel.
     */
    private List<SubscribeInfo> mSubscribeInfoList = new ArrayList<>();

    /**
     * 启动处理线程并创建事件处理器,只执行一次
     */
    public void initialize() {
        // Only the first call wins the compare-and-set; later calls return at once and keep the
        // existing thread and handler.
        if (!mInitialized.compareAndSet(false, true)) {
            return;
        }

        // getLooper returns null on a thread that was never started, so the thread is started
        // before the handler is built.
        mSvcHandlerThread.start();

        handler = new YYHandler(mSvcHandlerThread.getLooper()) {
            // Last IP change flag seen. Starting at -1 means the first channel state notifies AP
            // IP listeners, unless its own flag is -1.
            int lastIpChangeFlag = -1;

            @YYHandler.MessageHandler(message = 1)
            public void onSvcData(SvcEvent.SvcData svcData) {
                // A null payload is logged and dropped, and no listener is called.
                if (svcData == null) {
                    LogUtil.warn("YYServiceApiImpl", "OnSvcData is null!", new Object[0]);
                    return;
                }

                // Listeners are called on the svc thread. The list is copy-on-write, so a listener
                // added or removed meanwhile (from any thread) does not break this loop.
                for (ServiceDataListener listener : mOnDateReceiveListeners) {
                    listener.onDateReceive(svcData.mSvcSeq, svcData.mSvcData);
                }
            }

            @YYHandler.MessageHandler(message = 2)
            public void onSubscribeRes(SvcEvent.SvcSubscribeRes subscribeRes) {
                LogUtil.info(TAG, "SvcEvent.ETSvcSubscribeRes mSuccessTypes " + subscribeRes.mSuccessTypes + " mFailSvcTypes " + subscribeRes.mFailSvcTypes, new Object[0]);
            }

            @YYHandler.MessageHandler(message = 3)
            public void onChannelState(SvcEvent.ChannelState channelState) {
                LogUtil.info(TAG, "onChannelState: %d -> %d", mSvcState.get(), channelState.mState);

                // The state and AP IP are stored before any listener runs, so a listener that
                // calls getSvcState or getSvcApIp sees the new values.
                mSvcState.set(channelState.mState);
                mSvcApIp = channelState.getChannelApIp();
                for (ServiceDataListener listener : mOnDateReceiveListeners) {
                    listener.onChannelState(channelState.mState);
                }

                // AP IP listeners fire only when the flag changes, not on every state event: flags
                // 0, 0, 1 notify on the first and third events only.
                if (channelState.mIpChangeFlag != lastIpChangeFlag) {
                    lastIpChangeFlag = channelState.mIpChangeFlag;
                    LogUtil.debug(TAG, "onChannelState ApIp change, ip=%s",
                                mSvcApIp);
                    for (ServiceDataListener listener : mOnDateReceiveListeners) {
                        listener.onServiceApIp(mSvcApIp);
                    }
                }
            }
        };
    }

    public void initEventHandler() {
        // Before initialize the handler is null, so this call does nothing, and watch is not
        // called on the service either.
        if (handler != null) {
            YYHandlerMgr handlerMgr = SdkHolder.getInstance().getHandlerMgr();
            // The service channel's events reach the handler through the handler registry.
            getService().watch(handlerMgr);
            handlerMgr.add(handler);
        }
    }

    public void release() {
        // Only unregisters the handler. The thread keeps running and the initialized flag stays
        // set, so a later initialize returns early.
        SdkHolder.getInstance().getHandlerMgr().remove(handler);
    }

    @Override
    public void addOnDataReceiveListener(ServiceDataListener listener) {
        // A listener already in the list (by equals) is ignored, so adding it twice still gets it
        // one call per event.
        if (mOnDateReceiveListeners.contains(listener)) {
            return;
        }
        LogUtil.info(TAG, "addOnDataReceiveListener: %s", listener);
        mOnDateReceiveListeners.add(listener);
    }

    @Override
    public void removeOnDataReceiveListener(ServiceDataListener listener) {
        LogUtil.info(TAG, "removeOnDataReceiveListener: %s", listener);
        mOnDateReceiveListeners.remove(listener);
    }

    @Override
    public void addOnDataReceiveListener(DataReceiveListener listener) {
        // Forwards to the ServiceDataListener overload, so the same duplicate check applies; the
        // cast throws ClassCastException for an object that is not also a ServiceDataListener.
        addOnDataReceiveListener((ServiceDataListener) listener);
    }

    @Override
    public void removeOnDataReceiveListener(DataReceiveListener listener) {
        removeOnDataReceiveListener((ServiceDataListener) listener);
    }

    @Override
    public void joinGroup(long type, long groupId) {
        // Sends a single-entry join request with the caller's type. Any failure, including one
        // thrown by sendRequest, is logged and swallowed.
        try {
            SvcRequest.UserGroupIdAndType groupInfo = new SvcRequest.UserGroupIdAndType();
            groupInfo.userGroupType = type;
            groupInfo.userGroupId = groupId;
            SvcRequest.UserGroupIdAndType[] userGroupIdAndTypes = new SvcRequest.UserGroupIdAndType[] { groupInfo };
            LogUtil.info(TAG, "setSvcJoinGroupReq userGroupIdAndTypes = " + userGroupIdAndTypes + "USER_GROUP_ID_AND_TYPE_DEFAULT_GROUP_ID = " + groupId, new Object[0]);
            SvcRequest.JoinUserGroupReq joinReq = new SvcRequest.JoinUserGroupReq(userGroupIdAndTypes);
            getService().sendRequest(joinReq);
        } catch (Throwable e) {
            LogUtil.error(TAG, "setSvcJoinGroupReq error", e);
        }
    }

    @Override
    public void joinGroupWithChannelId(long groupId, long channelId) {
        LogUtil.info(TAG, "joinGroupWithChannelId ssid = " + channelId, new Object[0]);
        try {
            SvcRequest.UserGroupIdAndType groupInfo = new SvcRequest.UserGroupIdAndType();
            // The group id is tagged type 1 and the channel id type 2, both in one request;
            // leaveGroupWithChannelId builds the same two entries for its leave request.
            groupInfo.userGroupType = 1;
            groupInfo.userGroupId = groupId;

            SvcRequest.UserGroupIdAndType channelInfo = new SvcRequest.UserGroupIdAndType();
            channelInfo.userGroupType = 2;
            channelInfo.userGroupId = channelId;

            SvcRequest.UserGroupIdAndType[] userGroupIdAndTypes = new SvcRequest.UserGroupIdAndType[] { groupInfo, channelInfo };
            SvcRequest.JoinUserGroupReq joinReq = new SvcRequest.JoinUserGroupReq(userGroupIdAndTypes);
            getService().sendRequest(joinReq);

            // The pair is recorded only if sendRequest returned without throwing. Joining the same
            // pair twice stores it twice, and each leave removes one copy.
            mJoinedGroupChannelList.add(new JoinedGroupChannel(groupId, channelId));
        } catch (Throwable e) {
            LogUtil.error(TAG, "setSvcJoinGroupReq error", e);
        }
    }

    @Override
    public void leaveGroupWithChannelId(long groupId, long channelId) {
        LogUtil.info(TAG, "leaveGroupWithChannelId ssid = " + channelId, new Object[0]);

        try {
            SvcRequest.UserGroupIdAndType groupInfo = new SvcRequest.UserGroupIdAndType();
            groupInfo.userGroupType = 1;
            groupInfo.userGroupId = groupId;

            SvcRequest.UserGroupIdAndType channelInfo = new SvcRequest.UserGroupIdAndType();
            channelInfo.userGroupType = 2;
            channelInfo.userGroupId = channelId;

            SvcRequest.UserGroupIdAndType[] userGroupIdAndTypes = new SvcRequest.UserGroupIdAndType[] { groupInfo, channelInfo };
            SvcRequest.LeaveUserGroupReq leaveReq = new SvcRequest.LeaveUserGroupReq(userGroupIdAndTypes);
            getService().sendRequest(leaveReq);

            // JoinedGroupChannel.equals compares groupId and channelId, so this removes this
            // pair only.
            mJoinedGroupChannelList.remove(new JoinedGroupChannel(groupId, channelId));
        } catch (Throwable e) {
            LogUtil.error(TAG, "setCancelSvcJoinGroupReq error", e);
        }
    }

    /**
     * 离开所有已加入的group/channel,并取消所有订阅
     */
    @Override
    public void leaveAllGroupBeforeJoinChannel() {
        LogUtil.info(TAG, "leaveAllGroupBeforeJoinChannel ", new Object[0]);

        // Iterates over a copy because each leaveGroupWithChannelId call removes its pair from the
        // live list.
        List<JoinedGroupChannel> temp = new ArrayList<>(mJoinedGroupChannelList);
        for (int i = 0; i < temp.size(); i++) {
            leaveGroupWithChannelId(temp.get(i).groupId, temp.get(i).channelId);
        }

        // A copy again, because each unsubscribe call removes its record from mSubscribeInfoList.
        List<SubscribeInfo> subscribeInfoList = new ArrayList<>(mSubscribeInfoList);
        for (int i = 0; i < subscribeInfoList.size(); i++) {
            unSubscribeMultiChannelMessageInChannel(subscribeInfoList.get(i).subscribeTypes, subscribeInfoList.get(i).ssids);
        }
    }

    @Override
    public void subscribeMultiChannelMessage(int[] subscribeType, List<Long> ssids, boolean order) {
        // Null or empty ssids send nothing and record nothing. Each ssid gets its own pack tagged
        // type 2, and all packs share the same subscribeType array.
        if (ssids != null && !ssids.isEmpty()) {
            try {
                List<SvcRequest.SubscribeServicePack> list = new ArrayList<>();
                for (Long ssid : ssids) {
                    SvcRequest.SubscribeServicePack subscribeServicePack = new SvcRequest.SubscribeServicePack();
                    subscribeServicePack.userGroupType = 2;
                    subscribeServicePack.userGroupId = ssid;
                    subscribeServicePack.serviceTypes = subscribeType;
                    list.add(subscribeServicePack);

                    LogUtil.info(TAG, "subscribeMultiChannelMessageInChannel ssid: " + ssid + " subscribeType: " + subscribeType, new Object[0]);
                }

                // The record keeps the caller's array and list objects as given, and it is added
                // before sendRequest, so it stays in the list even if sending throws.
                mSubscribeInfoList.add(new SubscribeInfo(subscribeType, ssids));
                SvcRequest.SubscribeReq subscribeReq = new SvcRequest.SubscribeReq(list.toArray(new SvcRequest.SubscribeServicePack[list.size()]));
                getService().sendRequest(subscribeReq);
            } catch (Throwable e) {
                LogUtil.error(TAG, "subscribeMultiChannelMessageInChannel error", e);
            }
        }
    }

    @Override
    public void unSubscribeMultiChannelMessageInChannel(int[] subscribeType, List<Long> ssids) {
        if (ssids != null && !ssids.isEmpty()) {
            try {
                List<SvcRequest.SubscribeServicePack> list = new ArrayList<>();
                for (Long ssid : ssids) {
                    SvcRequest.SubscribeServicePack subscribeServicePack = new SvcRequest.SubscribeServicePack();
                    subscribeServicePack.userGroupType = 2;
                    subscribeServicePack.userGroupId = ssid;
                    subscribeServicePack.serviceTypes = subscribeType;
                    list.add(subscribeServicePack);

                    LogUtil.info(TAG, "unSubscribeMultiChannelMessageInChannel ssid: " + ssid + " subscribeType: " + subscribeType, new Object[0]);
                }

                // Matches with SubscribeInfo.equals: ssids [20, 10] remove a record made with [10,
                // 20], but type order matters, so {2, 1} does not match {1, 2}. Only the first
                // match is removed.
                mSubscribeInfoList.remove(new SubscribeInfo(subscribeType, ssids));
                SvcRequest.UnsubscribeReq unsubscribeReq = new SvcRequest.UnsubscribeReq(list.toArray(new SvcRequest.SubscribeServicePack[list.size()]));
                getService().sendRequest(unsubscribeReq);
            } catch (Throwable e) {
                LogUtil.error(TAG, "unSubscribeMultiChannelMessageInChannel error", e);
            }
        }
    }

    @Override
    public void leaveGroup(long type, long groupId) {
        // Counterpart of joinGroup: one entry with the caller's type, not tracked in
        // mJoinedGroupChannelList. Failures are logged and swallowed.
        try {
            SvcRequest.UserGroupIdAndType groupInfo = new SvcRequest.UserGroupIdAndType();
            groupInfo.userGroupType = type;
            groupInfo.userGroupId = groupId;
            SvcRequest.UserGroupIdAndType[] userGroupIdAndTypes = new SvcRequest.UserGroupIdAndType[] { groupInfo };
            LogUtil.info(TAG, "setCancelSvcJoinGroupReq userGroupIdAndTypes = " + userGroupIdAndTypes + "USER_GROUP_ID_AND_TYPE_DEFAULT_GROUP_ID = " + groupId, new Object[0]);
            SvcRequest.LeaveUserGroupReq leaveReq = new SvcRequest.LeaveUserGroupReq(userGroupIdAndTypes);
            getService().sendRequest(leaveReq);
        } catch (Throwable e) {
            LogUtil.error(TAG, "setCancelSvcJoinGroupReq error", e);
        }
    }

    @Override
    public void converPhoneNumToUid(String phoneNum, String[] keys) {
        // Unlike the group calls there is no try block here, so anything thrown while building or
        // sending the request reaches the caller.
        SvcRequest.PhoneNumToUidReq req =
            new SvcRequest.PhoneNumToUidReq(phoneNum, AuthAppConfig.getAppId(), AuthSDK.getAuthData(), AuthSDK.getAuthToken(AuthAppConfig.getAppId()), keys);
        getService().sendRequest(req);
    }

    private SvcModule getService() {
        // Looks the service module up from the session manager on each call rather than keeping a
        // reference.
        return ProtoSessionManager.instance().getSvcModule();
    }

    @Override
    public HandlerThread getSvcHandlerThread() {
        return mSvcHandlerThread;
    }

    @Override
    public int getSvcState() {
        // 0 until the first channel-state event arrives, then the state from the latest event.
        return mSvcState.get();
    }

    @Nullable
    @Override
    public String getSvcApIp() {
        // Null until the first channel-state event; after that, the AP IP from the latest event.
        return mSvcApIp;
    }
}
