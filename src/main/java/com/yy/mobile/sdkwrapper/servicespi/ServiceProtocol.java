/*
 * Public contract of the service-channel layer, covering lifecycle, listener registration, group
 * join and leave, subscriptions and state queries. ProtocolHolder.getInstance returns the single
 * ProtocolProcessor enum constant. Callers must call initialize before initEventHandler, because
 * the event handler only exists once initialize has run.
 */
package com.yy.mobile.sdkwrapper.servicespi;

import android.os.HandlerThread;

import java.util.List;

import javax.annotation.Nullable;

public interface ServiceProtocol {

    /**
     * 初始化
     */
    void initialize();

    /**
     * 初始化EventHandle
     */
    void initEventHandler();

    void release();

    /**
     * 服务数据接收监听
     */
    void addOnDataReceiveListener(ServiceDataListener listener);

    void removeOnDataReceiveListener(ServiceDataListener listener);

    void joinGroup(long type, long groupId);

    void leaveGroup(long type, long groupId);

    void converPhoneNumToUid(String phoneNum, String[] keys);

    void joinGroupWithChannelId(long groupId, long channelId);

    void leaveGroupWithChannelId(long groupId, long channelId);

    void leaveAllGroupBeforeJoinChannel();

    void subscribeMultiChannelMessage(int[] subscribeType, List<Long> ssids, boolean order);

    void unSubscribeMultiChannelMessageInChannel(int[] subscribeType, List<Long> ssids);

    HandlerThread getSvcHandlerThread();

    /**
     * 服务channel状态
     */
    int getSvcState();

    @Nullable
    String getSvcApIp();


    class ProtocolHolder {
        public static ServiceProtocol getInstance(){
            return ProtocolProcessor.INSTANCE;
        }
    }

}
