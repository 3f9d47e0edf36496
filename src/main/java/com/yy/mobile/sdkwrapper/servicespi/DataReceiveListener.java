package com.yy.mobile.sdkwrapper.servicespi;

/**
 * 数据接受相应接口
 */

public interface DataReceiveListener extends ServiceDataListener {

    /**
     * Callbacks from ProtocolProcessor arrive on its svc handler thread, not the caller's thread.
     */
    int SVC_TYPE_0 = 0;
    int SVC_TYPE_1 = 1;
    int SVC_TYPE_2 = 2;
    int SVC_TYPE_3 = 3;
    int SVC_TYPE_4 = 4;
    int SVC_TYPE_5 = 5;

    /**
     * 接收服务器下发的数据
     *
     * @param type 消息类型
     * @param data 数据内容
     */
    void onDateReceive(int type, byte[] data);


    /**
     * 接收服务器service通道状态回调
     *
     * @param state 服务器状态
     */
    void onChannelState(int state);

    /**
     * 服务器service通道ip变化回调
     *
     * @param ip apIp
     */
    void onServiceApIp(String ip);

}
