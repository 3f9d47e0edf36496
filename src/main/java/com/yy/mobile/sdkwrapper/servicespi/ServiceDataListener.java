/*
 * Callbacks that ProtocolProcessor invokes on its service handler thread for incoming service
 * data, channel-state changes and AP IP changes.
 */
package com.yy.mobile.sdkwrapper.servicespi;

public interface ServiceDataListener {
    // 服务数据处理
    void onDateReceive(int protocolCode, byte[] protocol);
    // 服务channel状态改变
    void onChannelState(int state);
    // 服务apip改变
    void onServiceApIp(String ip);

    int PROTOCOL_CODE_0 = 0;
    int PROTOCOL_CODE_1 = 1;
    int PROTOCOL_CODE_2 = 2;
    int PROTOCOL_CODE_3 = 3;
    int PROTOCOL_CODE_4 = 4;
    int PROTOCOL_CODE_5 = 5;
}
