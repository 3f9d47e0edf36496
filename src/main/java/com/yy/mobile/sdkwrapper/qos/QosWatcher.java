/*
 * Adapts the protocol SDK's IWatcher callback to QosMonitor by handing each received ProtoEvent,
 * unchanged, to the monitor given at construction.
 */
package com.yy.mobile.sdkwrapper.qos;

import com.yyproto.base.IWatcher;
import com.yyproto.base.ProtoEvent;

/**
 * 保存QosMonitor的引用
 * 收到的事件转发给QosMonitor进行处理
 */
public class QosWatcher implements IWatcher {

    private final QosMonitor owner;

    QosWatcher(QosMonitor owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(ProtoEvent event) {
        owner.onEvent(event);
    }
}
