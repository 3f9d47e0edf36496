/*
 * Single instance that owns the handler thread for outside-protocol replies and sends request
 * objects through the current proto session. initialize starts a HandlerThread once and builds a
 * LiveForOutsideHandler on its looper; initEventHandler then registers that handler with the SDK
 * and release removes it again. Each request method builds one ProtoRequests object from its
 * arguments and sends it, except queryImUser, which can send several for a long uid list. No
 * method returns a result; any reply has to come through the registered handler.
 */
package com.yy.mobile.sdkwrapper.yylive;

import android.os.HandlerThread;
import android.support.annotation.NonNull;

import com.yy.mobile.YYHandlerMgr;
import com.yy.mobile.sdkwrapper.SdkWrapperHolder;
import com.yy.mobile.util.log.LogUtil;
import com.garvato.core.channel.channelout.ChannelRef;
import com.garvato.core.user.Gender;
import com.yyproto.outlet.ProtoRequests;
import com.yyproto.outlet.ProtoSession;
import com.yyproto.outlet.ProtoSessionManager;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicBoolean;

enum ProtocolForOutsideProcessor implements OutsideProtocolApi {

    INSTANCE;
    private static final String TAG = "LiveForOutsideProtocolProcessor";
    /**
     * mThread and mHandler are null until the first initialize sets them, and are never reassigned
     * after that.
     */
    private HandlerThread mThread;
    private LiveForOutsideHandler mHandler;
    /**
     * Guards initialize so that repeated or concurrent calls start only one thread.
     */
    private final AtomicBoolean mInitialized = new AtomicBoolean(false);

    ProtocolForOutsideProcessor() {
    }

    @Override
    public final void initialize() {

        // compareAndSet fails for every call after the first, so those calls return without
        // creating a second thread or handler.
        if (!mInitialized.compareAndSet(false, true)) {
            return;
        }
        mThread = new HandlerThread(TAG);
        mThread.start();

        // getLooper waits until the started thread has prepared its looper, so start must come
        // first.
        mHandler = new LiveForOutsideHandler(mThread.getLooper());
    }

    @Override
    public final void release() {

        // release neither stops mThread nor resets mInitialized, so a later initialize returns
        // early and initEventHandler re-adds the same handler.
        YYHandlerMgr sdk = SdkWrapperHolder.getInstance().getSdk();
        if (null != sdk) {
            // A null mHandler reaches remove (a no-op) if release runs before initialize.
            sdk.remove(mHandler);
        }
    }

    @Override
    public final void initEventHandler() {

        YYHandlerMgr sdk = SdkWrapperHolder.getInstance().getSdk();
        // Before initialize mHandler is null and nothing is added, so initialize must run first.
        if (null != sdk && mHandler != null) {
            sdk.add(mHandler);
        }
    }


    @Override
    public final void reqChannelInfoList(List<ChannelRef> userList) {
        ProtoRequests.ChannelInfoListReq req = new ProtoRequests.ChannelInfoListReq();
        req.withProps = true;
        // Keyed by top sid, so two refs sharing a top sid keep only the last one's sub sid; each
        // entry asks for exactly one sub sid.
        TreeMap<Long, ProtoRequests.ChannelIdsItem> listIdsItems = new TreeMap<>();
        for (int i = 0; i < userList.size(); i++) {
            listIdsItems.put(userList.get(i).getTopSid(), new ProtoRequests.ChannelIdsItem(new long[]{userList.get(i).getSubSid()}));
        }
        req.topSid2SubSids = listIdsItems;
        getSession().sendRequest(req);
    }

    @Override
    public final void reqChannelListById(long uid) {

        ProtoRequests.ChannelListByIdReq item = new ProtoRequests.ChannelListByIdReq(uid);
        getSession().sendRequest(item);
    }

    @Override
    public final void reqMyChannelList() {

        ProtoRequests.MyChannelListReq req = new ProtoRequests.MyChannelListReq();
        // Differs from requestCollectionChannelList only in listType.
        req.listType = 4;
        getSession().sendRequest(req);
    }

    @Override
    public final void requestCollectionChannelList() {

        ProtoRequests.MyChannelListReq req = new ProtoRequests.MyChannelListReq();
        req.listType = 1;
        getSession().sendRequest(req);
    }

    @Override
    public final void collectChannel(long topSid, boolean isCollect) {

        ProtoRequests.CollectChannelReq req = new ProtoRequests.CollectChannelReq(topSid, isCollect);
        getSession().sendRequest(req);
    }

    @Override
    public final void reqModifyImUser(@NonNull Map<Integer, byte[]> userInfo) {
        LogUtil.info(TAG, "reqModifyImUser userInfo Map<Integer, byte[]>: %s", userInfo);
        ProtoRequests.ModifyImUserReq req = new ProtoRequests.ModifyImUserReq();
        for (Map.Entry<Integer, byte[]> entry : userInfo.entrySet()) {
            // Null values are left out of the request; the String decoding below uses the default
            // charset and only feeds the log.
            if (entry.getValue() != null) {
                req.setField(entry.getKey(), entry.getValue());
                LogUtil.info(TAG, "reqModifyImUser userInfo Map<Integer, byte[]> key: %d, value: %s", entry.getKey(), new String(entry.getValue()));
            }
        }
        getSession().sendRequest(req);
    }

    @Override
    public final void reqModifyImUser(@NonNull ImUserInfo userInfo) {
        LogUtil.info(TAG, "reqModifyImUser userInfo: %s", userInfo);
        ProtoRequests.ModifyImUserReq req = new ProtoRequests.ModifyImUserReq();
        // Nick, signature and stage name are sent only when non-null, while area, birthday, city
        // and province are always sent as String.valueOf text.
        if (userInfo.nickName != null) {
            req.setField(ImProtocolConstants.IM_USER_NICK, userInfo.nickName.getBytes());
        }
        if (userInfo.signature != null) {
            req.setField(ImProtocolConstants.IM_USER_SIGNATURE, userInfo.signature.getBytes());
        }
        if (userInfo.stageName != null) {
            req.setField(ImProtocolConstants.IM_USER_STAGE_NAME, userInfo.stageName.getBytes());
        }
        req.setField(ImProtocolConstants.IM_USER_AREA, String.valueOf(userInfo.area).getBytes());
        req.setField(ImProtocolConstants.IM_USER_BIRTHDAY, String.valueOf(userInfo.birthday).getBytes());
        req.setField(ImProtocolConstants.IM_USER_CITY, String.valueOf(userInfo.city).getBytes());
        // gender is checked here because getGender calls equals on it without its own null check.
        if (userInfo.gender != null)
            req.setField(ImProtocolConstants.IM_USER_GENDER, String.valueOf(getGender(userInfo)).getBytes());
        req.setField(ImProtocolConstants.IM_USER_PROVINCE, String.valueOf(userInfo.province).getBytes());
        getSession().sendRequest(req);
    }

    // 0 female, 1 male, 2 other or unknown
    private int getGender(ImUserInfo currentUser) {
        int gender = 2;
        if (currentUser != null) {
            if (currentUser.gender.equals(Gender.Female)) {
                gender = 0;
            } else if (currentUser.gender.equals(Gender.Male)) {
                gender = 1;
            } else {
                gender = 2;
            }
        }
        return gender;
    }

    @Override
    public final void queryImUser(String key, @NonNull List<Long> uidList) {

        ProtoRequests.QueryImUserReq req = new ProtoRequests.QueryImUserReq();
        // The key travels as the request context; every chunk below carries the same key and the
        // same field list.
        req.setContext(key);
        req.fieldList.add("id".getBytes());
        req.fieldList.add("nick".getBytes());
        req.fieldList.add("sex".getBytes());
        req.fieldList.add("birthday".getBytes());
        req.fieldList.add("area".getBytes());
        req.fieldList.add("province".getBytes());
        req.fieldList.add("city".getBytes());
        req.fieldList.add("sign".getBytes());
        req.fieldList.add("intro".getBytes());
        req.fieldList.add("jifen".getBytes());
        req.fieldList.add("yyno".getBytes());
        req.fieldList.add("logo_index".getBytes());
        req.fieldList.add("custom_logo".getBytes());
        req.fieldList.add("hd_logo_100".getBytes());
        req.fieldList.add("hd_logo_144".getBytes());
        req.fieldList.add("hd_logo_640".getBytes());
        req.fieldList.add("stage_name".getBytes());

        // large uid lists are sent in chunks of this size
        int chunkSize = 50;
        // Example: 120 uids gives num 2 and remainder 20, so realNum is 3. The chunks are 50, 50 and
        // 20 long, starting at indexes 0, 50 and 100.
        if (uidList.size() > chunkSize) {
            int num = uidList.size() / chunkSize;
            int remainder = uidList.size() % chunkSize;
            int realNum = remainder == 0 ? num : num + 1;
            // The same req object is reused for every chunk; only uidList is replaced before each
            // send.
            for (int i = 0; i < realNum; i++) {
                int beginIndex = i * chunkSize;
                // Only the last chunk is shorter, and only when remainder is non-zero; the while
                // loop then stops at the list end, which matches indexLength.
                int indexLength = remainder != 0 && i == realNum - 1 ? remainder : chunkSize;
                long[] indexOfUidList = new long[indexLength];
                int j = 0;
                while (j < chunkSize && beginIndex < uidList.size()) {
                    indexOfUidList[j++] = uidList.get(beginIndex++);
                }
                LogUtil.info(TAG, "reqGetIMUInfoReq indexOfUidList: " + indexOfUidList.length);
                req.uidList = indexOfUidList;
                getSession().sendRequest(req);
            }
        } else {
            // Lists of 50 or fewer go in a single request; an empty list still sends one request
            // with an empty uid array.
            long[] indexOfUidList = new long[uidList.size()];
            for (int i = 0; i < uidList.size(); i++) {
                indexOfUidList[i] = uidList.get(i);
            }
            req.uidList = indexOfUidList;
            getSession().sendRequest(req);
        }
    }

    /**
     * Looked up on every call, so each request uses whatever session the manager holds at that
     * moment.
     */
    private ProtoSession getSession() {
        return ProtoSessionManager.instance().getSession();
    }
}
