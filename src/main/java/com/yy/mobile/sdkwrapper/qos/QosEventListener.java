/*
 * Adapter that QosMonitor.watch registers with the report module; it hands every received protocol
 * event straight to its monitor's onEvent.
 */
package com.yy.mobile.sdkwrapper.qos;

import com.yyproto.base.ProtoEvent;
import com.yyproto.base.ProtoEventWatcher;

public class QosEventListener implements ProtoEventWatcher {

    private final QosMonitor monitor;

    QosEventListener(QosMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onEvent(ProtoEvent event) {
        monitor.onEvent(event);
    }
}
