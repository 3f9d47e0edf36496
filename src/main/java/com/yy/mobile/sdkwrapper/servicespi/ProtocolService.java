/*
 * Declares the pass-through protocol service that callers use to manage its lifecycle, register
 * listeners for server data, join or leave groups by type and id, subscribe to multi-channel
 * messages, and query the service channel's state and AP IP. Callers reach the implementation
 * through ProtocolServiceHolder rather than constructing one.
 */
package com.yy.mobile.sdkwrapper.servicespi;

import android.os.HandlerThread;

import java.util.List;

import javax.annotation.Nullable;

/**
 * 透传协议接口
 */
public interface ProtocolService {


    void initialize();

    void initEventHandler();

    void release();

    /**
     * 注册数据接受相应接口
     */
    void addOnDataReceiveListener(final DataReceiveListener onDataReceiveListener);

    /**
     * 移除数据接受相应接口
     */
    void removeOnDataReceiveListener(final DataReceiveListener onDataReceiveListener);

    void joinGroup(long type, long id);

    void leaveGroup(long type, long id);

    //手机号转uid
    void converPhoneNumToUid(String phoneNum, String[] ophoneInfo);

    //同时加入ssid(类型1)与topid(类型2)两个group
    void joinGroupWithChannelId(long ssid, long topid);

    //同时离开ssid(类型1)与topid(类型2)两个group
    void leaveGroupWithChannelId(long ssid, long topid);

    void leaveAllGroupBeforeJoinChannel();

    //订阅服务器发出的业务数据 subscribeTypes:订阅的类型，channels:需要订阅消息的频道ID
    void subscribeMultiChannelMessage(int[] subscribeTypes, final List<Long> channels, boolean alsoInRoom);

    //取消订阅服务器发出的业务数据
    void unSubscribeMultiChannelMessageInChannel(int[] subscribeTypes, final List<Long> channels);

    HandlerThread getSvcHandlerThread();

    int getSvcState();

    /**
     * The AP IP may be absent, so callers must handle a null return.
     */
    @Nullable
    String getSvcApIp();


    class ProtocolServiceHolder {
        public static ProtocolService getInstance() {
            // Every call returns the same ProtocolProcessor.INSTANCE, so all callers share one
            // service object.
            return ProtocolProcessor.INSTANCE;
        }
    }
}
