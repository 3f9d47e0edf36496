/*
 * Drives the LiveProtocolApi singleton through the session from ProtoSessionManager. Calls such as
 * join, changeSubChannel, leave and sendMessage are checked by reading back the last request of
 * each type. Session answers are delivered to check which events reach a bus registered with
 * addBus. Each test makes its own EventBus, and tearDown removes it again because the api outlives
 * the test instance. Bus events are read through RxJava TestObservers: one at a time with
 * deliverAndAwait, or directly where timing matters, as in the online-count throttling case.
 */
package com.yy.mobile.sdkwrapper.yylive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.util.SparseArray;

import com.garvato.core.basechannel.ChannelMessage;
import com.yy.mobile.sdkwrapper.flowmanagement.FlowTestData;
import com.yy.mobile.sdkwrapper.flowmanagement.base.entity.VideoQuality;
import com.yy.mobile.sdkwrapper.flowmanagement.internal.audience.videoquality.VideoQualityFacade;
import com.yy.mobile.EventBus;
import com.yy.mobile.sdkwrapper.yylive.event.BulletinEvent;
import com.yy.mobile.sdkwrapper.yylive.event.ChannelTextEvent;
import com.yy.mobile.sdkwrapper.yylive.event.JoinResultEvent;
import com.yy.mobile.sdkwrapper.yylive.event.JoinTimeoutEvent;
import com.yy.mobile.sdkwrapper.yylive.event.KickoffEvent;
import com.yy.mobile.sdkwrapper.yylive.event.MicPlaceEvent;
import com.yy.mobile.sdkwrapper.yylive.event.MicUpdateWrapEvent;
import com.yy.mobile.sdkwrapper.yylive.event.OnlineStatEvent;
import com.yy.mobile.sdkwrapper.yylive.event.UInfoEvent;
import com.yyproto.base.ProtoEvent;
import com.yyproto.outlet.IProtoMgr;
import com.yyproto.outlet.MicEvents;
import com.yyproto.outlet.MobileProto;
import com.yyproto.outlet.ProtoSession;
import com.yyproto.outlet.ProtoSessionManager;
import com.yyproto.outlet.SessEvent;
import com.yyproto.outlet.SessRequest;
import com.yyproto.outlet.SvcRequest;
import com.yy.yylivekit.model.LiveInfo;
import com.yy.yylivekit.model.VideoGearInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import io.reactivex.observers.TestObserver;

@RunWith(RobolectricTestRunner.class)
public class LiveProtocolApiTest {

    private final LiveProtocolApi api = LiveProtocolApi.ProtocolHolder.getInstance();
    private final ProtoSession session = ProtoSessionManager.instance().getSession();
    private final EventBus bus = new EventBus();

    @After
    public void tearDown() {
        api.removeBus(bus);
    }

    /** Delivers the event to the session stand-in and returns the one event of the type it gives. */
    private <T> T deliverAndAwait(ProtoEvent event, Class<T> type) throws InterruptedException {
        // Subscribing before delivery matters, since an event posted before the observer exists
        // would be missed and awaitCount would run out; assertValueCount(1) then also catches a
        // duplicate post.
        TestObserver<T> observer = bus.observeEvent(type, false, false).test();
        session.deliver(event);
        observer.awaitCount(1);
        observer.assertValueCount(1);
        return observer.values().get(0);
    }

    @Test
    public void joinSendsRequestAndSessionAnswersReachAddedBus() throws Exception {
        api.addBus(bus);
        // The context bytes of this join request are what later tie a timeout back to this join.
        api.join(10, 20, new SparseArray<byte[]>());
        SessRequest.SessJoinReq join = session.lastRequest(SessRequest.SessJoinReq.class);
        assertEquals(10, join.sid);
        assertEquals("app_join", new String(join.context));
        // join records the subchannel id right away, before any answer arrives.
        assertEquals(20, api.getSubSid());

        SessEvent.JoinRes res = new SessEvent.JoinRes();
        res.topSid = 10;
        res.subSid = 20;
        res.success = true;
        JoinResultEvent joined = deliverAndAwait(res, JoinResultEvent.class);
        assertTrue(joined.success);
        assertEquals(20, joined.subSid);

        com.yyproto.outlet.ProtoEvent.Timeout timeout = new com.yyproto.outlet.ProtoEvent.Timeout();
        // Reusing the join request's context is what makes this timeout come out as a
        // JoinTimeoutEvent.
        timeout.context = join.context;
        assertNotNull(deliverAndAwait(timeout, JoinTimeoutEvent.class));

        SessEvent.ChanText text = new SessEvent.ChanText();
        text.fromUid = 7;
        text.text = "hello";
        assertEquals("hello", deliverAndAwait(text, ChannelTextEvent.class).text);

        SessEvent.Kickoff kick = new SessEvent.Kickoff();
        kick.uid = 7;
        // The kickoff reason arrives as bytes and reaches the event as a String.
        kick.reason = "spam".getBytes();
        assertEquals("spam", deliverAndAwait(kick, KickoffEvent.class).reason);

        MicEvents.MicPlace place = new MicEvents.MicPlace();
        place.uid = 8;
        place.position = 2;
        place.micList = Arrays.asList(8L);
        // Mic answers are wrapped: the bus sees a MicUpdateWrapEvent, and the specific mic event
        // sits in its event field.
        MicUpdateWrapEvent wrap = deliverAndAwait(place, MicUpdateWrapEvent.class);
        assertEquals(2, ((MicPlaceEvent) wrap.event).position);

        SessEvent.UInfo uinfo = new SessEvent.UInfo();
        uinfo.uinfos = new SessEvent.UserInfoStruct[] {new SessEvent.UserInfoStruct()};
        assertEquals(1, deliverAndAwait(uinfo, UInfoEvent.class).users.size());

        MobileProto.BulliteServiceRes bulletin = new MobileProto.BulliteServiceRes();
        // The bulletin payload is UTF-8 text that the event exposes unchanged as its timestamp
        // string.
        bulletin.data = "1700000000".getBytes("UTF-8");
        assertEquals("1700000000", deliverAndAwait(bulletin, BulletinEvent.class).timestamp);
    }

    @Test
    public void channelInfoWithoutInfosLeavesTheHandlerRunning() throws Exception {
        api.addBus(bus);
        // This info answer has no infos set. The text that follows can only arrive if handling
        // this answer did not stop the session handling; otherwise deliverAndAwait fails.
        session.deliver(new SessEvent.ChannelInfoRes());
        SessEvent.ChanText text = new SessEvent.ChanText();
        text.text = "after";
        assertEquals("after", deliverAndAwait(text, ChannelTextEvent.class).text);
    }

    @Test
    public void joiningAnotherChannelResetsTheChosenQuality() throws Exception {
        api.addBus(bus);
        api.join(10, 20, new SparseArray<byte[]>());
        SessEvent.JoinRes res = new SessEvent.JoinRes();
        res.success = true;
        deliverAndAwait(res, JoinResultEvent.class);
        LiveInfo live = FlowTestData.videoLive(50, 0, 2, 4);
        FlowTestData.add(live);
        VideoQualityFacade quality = VideoQualityFacade.getInstance();
        VideoQuality gear4 = VideoQuality.fromGearInfo(new VideoGearInfo(4, "gear4", 2000));
        quality.switchVideoQuality(gear4);
        // The selection is checked right after the switch, so the later STANDARD reading can only
        // come from the leave and rejoin.
        assertEquals(gear4, quality.getSelectedVideoQuality());

        api.leave();
        api.join(30, 40, new SparseArray<byte[]>());
        // Leaving and joining another top channel resets the selection to STANDARD, with no join
        // answer delivered for the second join.
        assertEquals(VideoQuality.STANDARD, quality.getSelectedVideoQuality());
        FlowTestData.remove(live);
    }

    @Test
    public void onlineCountsAreThrottledToTheLastInTwoSeconds() throws Exception {
        api.addBus(bus);
        // The observer is made by hand instead of through deliverAndAwait, because three stats are
        // delivered before one event is expected.
        TestObserver<OnlineStatEvent> observer = bus.observeEvent(OnlineStatEvent.class, false, false).test();
        for (int count = 1; count <= 3; count++) {
            SessEvent.OnlineStat stat = new SessEvent.OnlineStat();
            stat.onlineCount = count;
            session.deliver(stat);
        }
        observer.awaitCount(1);
        observer.assertValueCount(1);
        // Counts 1, 2 and 3 arrive in a burst and only the last, 3, is posted; the later sleep
        // checks that no second post follows for an earlier count.
        assertEquals(3, observer.values().get(0).onlineCount);
        TimeUnit.MILLISECONDS.sleep(300);
        observer.assertValueCount(1);
    }

    @Test
    public void sendLeaveChangeSubChannelAndSavedPassword() {
        ChannelMessage msg = new ChannelMessage();
        msg.topSid = 1;
        msg.subSid = 2;
        msg.text = "hi";
        api.sendMessage(msg, "content");
        SvcRequest.SvcTextChatReq chat = IProtoMgr.instance().getSvc().lastRequest(SvcRequest.SvcTextChatReq.class);
        assertEquals("hi", chat.text);
        // The extra content string goes into the chat request's extInfo under key 3.
        assertEquals("content", new String(chat.extInfo.get(3)));

        api.changeSubChannel(1, 3, "pw");
        assertEquals(3, session.lastRequest(SessRequest.SessChangeSubChanReq.class).subSid);
        api.leave();
        assertNotNull(session.lastRequest(SessRequest.SessLeaveReq.class));
        // leave clears the top channel id to 0.
        assertEquals(0, api.getSid());

        api.saveChannelPassword(1, 3, "secret");
        assertEquals("secret", api.fetchChannelPassword(1, 3));
        // Fetching consumes the saved password: the first fetch returns it and the second gives an
        // empty string.
        assertEquals("", api.fetchChannelPassword(1, 3));
    }
}
