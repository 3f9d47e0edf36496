/*
 * Checks that a watching QosMonitor turns QoS report results from the report module into handler
 * messages and ignores other proto events. sendMessage is overridden to collect messages instead
 * of queuing them. One plain event and one report are then delivered, and exactly one message must
 * come out. That message carries the entry array itself, and convertToEntryList turns it into a
 * list in entry order.
 */
package com.yy.mobile.sdkwrapper.qos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Message;

import com.yyproto.base.ProtoEvent;
import com.yyproto.outlet.ProtoSessionManager;
import com.yyproto.outlet.QosReportEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class QosMonitorTest {

    @Test
    public void watchingMonitorGetsQosReportsAsMessagesAndNothingElse() {
        List<Message> sent = new ArrayList<>();
        // Overriding sendMessage captures each message as it is sent, so the assertions can run
        // right after deliver without running a looper.
        QosMonitor monitor = new QosMonitor() {
            @Override
            public boolean sendMessage(Message msg) {
                return sent.add(msg);
            }
        };
        monitor.watch();
        QosReportEvent.Entry[] entries = {
                new QosReportEvent.Entry("rtt", true, 120, "ms"),
                new QosReportEvent.Entry("loss", false, 3, "%")};

        ProtoSessionManager.instance().getReportModule().deliver(new ProtoEvent(7, 2) {
        });
        ProtoSessionManager.instance().getReportModule().deliver(new QosReportEvent.Result(entries));

        assertEquals(1, sent.size());
        assertSame(entries, sent.get(0).obj);
        List<QosEntry> list = QosMonitor.convertToEntryList(sent.get(0).obj);
        assertEquals(2, list.size());
        assertEquals("rtt", list.get(0).getKey());
        // A null payload gives an empty list rather than null.
        assertTrue(QosMonitor.convertToEntryList(null).isEmpty());
    }
}
