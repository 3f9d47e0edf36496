/*
 * Sends one request through each protocol facade and feeds one reply into the matching
 * ProtoSessionManager module, printing what goes in and what comes out. sent() reads the last
 * request a module recorded. show() subscribes to the default bus for the expected event type,
 * delivers the reply and waits for one value, while describe() prints an object's public fields by
 * reflection. The live channel part also prints the flow channel state before and after the join
 * reply. The service part bypasses the bus and waits on a latch for its data listener instead.
 */
package com.yy.mobile.example;

import android.util.SparseArray;

import com.yy.mobile.EventBus;
import com.yy.mobile.sdkwrapper.flowmanagement.base.channel.FlowChannelManager;
import com.yy.mobile.sdkwrapper.login.LoginProtocol;
import com.yy.mobile.sdkwrapper.login.event.LoginStateEvent;
import com.yy.mobile.sdkwrapper.servicespi.ServiceDataListener;
import com.yy.mobile.sdkwrapper.servicespi.ServiceProtocol;
import com.yy.mobile.sdkwrapper.yylive.LiveProtocolApi;
import com.yy.mobile.sdkwrapper.yylive.OutsideProtocolApi;
import com.yy.mobile.sdkwrapper.yylive.event.JoinResultEvent;
import com.yy.mobile.sdkwrapper.yylive.event.outside.ChannelListEvent;
import com.yyproto.base.ProtoModule;
import com.yyproto.outlet.LiveProto;
import com.yyproto.outlet.LoginEvent;
import com.yyproto.outlet.ProtoSessionManager;
import com.yyproto.outlet.SessEvent;
import com.yyproto.outlet.SvcEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import io.reactivex.observers.TestObserver;

/**
 * The protocol part after the start: each facade sends a request, and one message handed to the
 * SDK stand-in (as a server would send it) comes out as the app's event.
 */
@RunWith(RobolectricTestRunner.class)
public class ProtocolExample {

    /**
     * One shared instance; every facade call and reply below goes through its session, login and
     * service modules.
     */
    private static final ProtoSessionManager SDK = ProtoSessionManager.instance();

    private static <T> void show(ProtoModule module, Object event, Class<T> type) {
        // Subscribed before deliver, so an event posted during delivery is not missed.
        TestObserver<T> out = EventBus.getDefault().observeEvent(type, false, false).test();
        System.out.println("  in : " + event.getClass().getName());
        // Callers pass a plain Object, so it is cast to ProtoEvent here; any other type fails with
        // ClassCastException.
        module.deliver((com.yyproto.base.ProtoEvent) event);
        // awaitCount waits for one value but gives up after RxJava's default timeout, so the next
        // line can print nothing instead of hanging.
        out.awaitCount(1);
        System.out.println("  out: " + (out.values().isEmpty() ? "nothing" : describe(out.values().get(0))));
        out.dispose();
    }

    private static void sent(ProtoModule module) {
        java.util.List<com.yyproto.base.ProtoReq> requests = module.getRequests();
        // Expects at least one recorded request. It prints the last one, which is the request just
        // sent.
        System.out.println("  sent: " + describe(requests.get(requests.size() - 1)));
    }

    /**
     * getFields lists public fields only, inherited ones included. A byte array is shown as quoted
     * text in the platform charset, so a field holding the bytes of abc prints as name="abc".
     */
    private static String describe(Object event) {
        StringBuilder sb = new StringBuilder(event.getClass().getSimpleName()).append(" {");
        for (java.lang.reflect.Field f : event.getClass().getFields()) {
            try {
                Object value = f.get(event);
                sb.append(' ').append(f.getName()).append('=')
                        .append(value instanceof byte[] ? "\"" + new String((byte[]) value) + "\"" : value);
            } catch (IllegalAccessException ignored) {
            }
        }
        return sb.append(" }").toString();
    }

    @Test
    public void oneMessageOfEachFacade() throws Exception {
        System.out.println("Live channel: join(10, 20)");
        // An empty SparseArray is passed as the extra data. The request lands in the session
        // module, where sent() reads it back.
        LiveProtocolApi.ProtocolHolder.getInstance().join(10, 20, new SparseArray<byte[]>());
        sent(SDK.getSession());
        System.out.println("   channel state: " + FlowChannelManager.getInstance().getState());
        SessEvent.JoinRes joined = new SessEvent.JoinRes();
        joined.topSid = 10;
        joined.subSid = 20;
        joined.success = true;
        // The reply echoes the requested topSid 10 and subSid 20 with success set. The flow state
        // is printed again afterwards to show its effect.
        show(SDK.getSession(), joined, JoinResultEvent.class);
        System.out.println("   channel state: " + FlowChannelManager.getInstance().getState());

        System.out.println("Login: anonymousLogin() returns " + LoginProtocol.ProtocolHolder.getInstance().anonymousLogin());
        sent(SDK.getLogin());
        // ETLinkStatus(1) goes in through the login module and is awaited as a LoginStateEvent.
        show(SDK.getLogin(), new LoginEvent.ETLinkStatus(1), LoginStateEvent.class);

        System.out.println("Outside: reqMyChannelList()");
        OutsideProtocolApi.Provider.getInstance().reqMyChannelList();
        sent(SDK.getSession());
        LiveProto.ChannelListRes list = new LiveProto.ChannelListRes();
        list.listType = 4;
        list.channels = new LiveProto.ChannelItem[0];
        // The reply goes in through the login module, although the request was read from the
        // session module. It carries listType 4 and no channel items.
        show(SDK.getLogin(), list, ChannelListEvent.class);

        System.out.println("Service: joinGroup(1, 100)");
        ServiceProtocol service = ServiceProtocol.ProtocolHolder.getInstance();
        service.joinGroup(1, 100);
        sent(SDK.getSvcModule());
        // Service data does not come out on the bus but through ServiceDataListener, so a latch of
        // one waits for it.
        final CountDownLatch got = new CountDownLatch(1);
        ServiceDataListener listener = new ServiceDataListener() {
            @Override
            public void onDateReceive(int code, byte[] data) {
                System.out.println("  out: onDateReceive(" + code + ", \"" + new String(data) + "\")");
                got.countDown();
            }

            @Override
            public void onChannelState(int state) {
            }

            @Override
            public void onServiceApIp(String ip) {
            }
        };
        // Added before delivery so the data reaches it, and removed at the end so the listener
        // does not outlive the test.
        service.addOnDataReceiveListener(listener);
        SvcEvent.SvcData data = new SvcEvent.SvcData();
        data.mSvcSeq = 1;
        data.mSvcData = "payload".getBytes();
        System.out.println("  in : " + data.getClass().getName());
        SDK.getSvcModule().deliver(data);
        // Waits at most five seconds. The result of await is not checked, so a callback that never
        // comes shows only as a missing out line.
        got.await(5, TimeUnit.SECONDS);
        service.removeOnDataReceiveListener(listener);
    }
}
