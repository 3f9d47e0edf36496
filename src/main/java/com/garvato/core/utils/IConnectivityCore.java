/*
 * Declares a core service that reports the current network state as one of four enum values. These
 * separate a disconnected network from mobile, Wi-Fi and any other connection.
 */
package com.garvato.core.utils;

import com.garvato.core.CoreMarker;

/**
 * <p>网络连接核心类接口 </p>
 */
public interface IConnectivityCore extends CoreMarker{

    /**
     * 获取当前网络状态
     *
     * @return 当前网络状态
     */
    public ConnectivityState getConnectivityState();

    public enum ConnectivityState {
        /**
         * 网络断开
         */
        NetworkUnavailable,
        /**
         * 移动网络
         */
        ConnectedViaMobile,
        /**
         * 无线网络
         */
        ConnectedViaWifi,
        /**
         * 其它网络
         */
        ConnectedViaOther
    }

}
