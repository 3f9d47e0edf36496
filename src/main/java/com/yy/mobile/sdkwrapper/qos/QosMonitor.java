/*
 * Relays QoS reports from the protocol session's report module to a subclass's sendMessage. watch
 * registers a QosEventListener, which passes each event to onEvent. Only events with module type 7
 * and event type 1 are forwarded, as a Message whose obj is the raw entry array. Receivers rebuild
 * QosEntry objects from that obj with convertToEntryList.
 */
package com.yy.mobile.sdkwrapper.qos;

import android.os.Message;

import com.yyproto.base.ProtoEvent;
import com.yyproto.outlet.ProtoSessionManager;
import com.yyproto.outlet.QosReportEvent;

import java.util.ArrayList;
import java.util.List;

public abstract class QosMonitor {

    private QosEventListener qosWatcher = new QosEventListener(this);

    public abstract boolean sendMessage(Message msg);

    public void watch() {
        ProtoSessionManager.instance().getReportModule().addWatcher(qosWatcher);
    }

    public void onEvent(ProtoEvent event) {
        if (event.getModuleType() == 7 && event.getEventType() == 1) {
            QosReportEvent.Result res = (QosReportEvent.Result) event;
            Message msg = Message.obtain();
            msg.obj = res.entries;
            sendMessage(msg);
        }
    }

    public static List<QosEntry> convertToEntryList(Object obj) {
        List<QosEntry> list = new ArrayList<>();
        QosReportEvent.Entry[] entries;
        // Null or empty input gives an empty list, never null; obj must be the entry array placed
        // in msg.obj by onEvent, or the cast throws.
        if (obj != null && (entries = (QosReportEvent.Entry[]) obj) != null && entries.length > 0) {
            for (QosReportEvent.Entry entry : entries) {
                list.add(new QosEntry(entry.key, entry.enabled, entry.value, entry.label));
            }
        }
        return list;
    }
}
