/*
 * Exercises the ServiceProtocol singleton against the service module from ProtoSessionManager.
 * Outgoing group-join and subscribe requests are read back with lastRequest, and incoming service
 * data and channel-state events are delivered to check that listeners get them. The protocol
 * object is shared by every test, so any listener added here is removed again. Callbacks are
 * collected in a thread-safe list and counted with a latch, because the test waits for them rather
 * than assuming they run inline.
 */
package com.yy.mobile.sdkwrapper.servicespi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.yyproto.outlet.ProtoSessionManager;
import com.yyproto.outlet.SvcEvent;
import com.yyproto.outlet.SvcModule;
import com.yyproto.outlet.SvcRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ServiceProtocolTest {

    private final ServiceProtocol api = ServiceProtocol.ProtocolHolder.getInstance();
    private final SvcModule svc = ProtoSessionManager.instance().getSvcModule();

    @Test
    public void groupAndSubscribeRequestsAreSent() {
        api.joinGroup(1, 100);
        assertEquals(100, svc.lastRequest(SvcRequest.JoinUserGroupReq.class).groups[0].userGroupId);
        // The pack count follows the id list, not the int array: one int and two ids give two
        // packs, and pack 1 carries 8.
        api.subscribeMultiChannelMessage(new int[] {3}, Arrays.asList(7L, 8L), false);
        SvcRequest.SubscribeReq sub = svc.lastRequest(SvcRequest.SubscribeReq.class);
        assertEquals(2, sub.packs.length);
        assertEquals(8, sub.packs[1].userGroupId);
    }

    @Test
    public void serviceDataAndChannelStateReachEveryListener() throws Exception {
        final List<String> got = new CopyOnWriteArrayList<>();
        // Three callbacks are expected: one for the data, and both a state and an AP IP callback
        // from the single channel-state event.
        final CountDownLatch done = new CountDownLatch(3);
        ServiceDataListener listener = new ServiceDataListener() {
            @Override
            public void onDateReceive(int protocolCode, byte[] protocol) {
                got.add("data " + protocolCode + " " + new String(protocol));
                done.countDown();
            }

            @Override
            public void onChannelState(int state) {
                got.add("state " + state);
                done.countDown();
            }

            @Override
            public void onServiceApIp(String ip) {
                got.add("ip " + ip);
                done.countDown();
            }
        };
        // A listener that removes itself on the first data must not make the next one miss it.
        api.addOnDataReceiveListener(new ServiceDataListener() {
            @Override
            public void onDateReceive(int protocolCode, byte[] protocol) {
                api.removeOnDataReceiveListener(this);
            }

            @Override
            public void onChannelState(int state) {
            }

            @Override
            public void onServiceApIp(String ip) {
            }
        });
        api.addOnDataReceiveListener(listener);
        try {
            SvcEvent.SvcData data = new SvcEvent.SvcData();
            data.mSvcSeq = 2;
            data.mSvcData = "abc".getBytes();
            svc.deliver(data);
            SvcEvent.ChannelState state = new SvcEvent.ChannelState();
            state.mState = 2;
            // With the IP change flag set, the same state event also yields onServiceApIp with
            // mApIp, which is why the list ends with the ip entry after the state entry.
            state.mIpChangeFlag = 1;
            state.mApIp = "1.2.3.4";
            svc.deliver(state);
            assertTrue(done.await(5, TimeUnit.SECONDS));
            assertEquals(Arrays.asList("data 2 abc", "state 2", "ip 1.2.3.4"), got);
            // The protocol keeps the last delivered channel state, here 2.
            assertEquals(2, api.getSvcState());
        } finally {
            // Only the counting listener needs removing here; the other one removes itself on its
            // first data.
            api.removeOnDataReceiveListener(listener);
        }
    }
}
