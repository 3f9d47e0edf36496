/*
 * Checks OutsideProtocolApi's outgoing requests and how its answers turn into events on the
 * default EventBus. Requests are read back from the session's recorded list, which is cleared
 * first so counts cover only this test. Answers are delivered to the session and awaited on
 * EventBus.getDefault() with no bus registration. Each observer is disposed once it has its one
 * event.
 */
package com.yy.mobile.sdkwrapper.yylive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garvato.core.channel.channelout.ChannelOutItem;
import com.garvato.core.channel.channelout.ChannelRef;
import com.yy.mobile.EventBus;
import com.yy.mobile.sdkwrapper.yylive.event.outside.ChannelInfoByIdEvent;
import com.yy.mobile.sdkwrapper.yylive.event.outside.ChannelListEvent;
import com.yy.mobile.sdkwrapper.yylive.event.outside.ImUserInfoEvent;
import com.yyproto.base.ProtoEvent;
import com.yyproto.outlet.LiveProto;
import com.yyproto.outlet.ProtoRequests;
import com.yyproto.outlet.ProtoSession;
import com.yyproto.outlet.ProtoSessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;

import io.reactivex.observers.TestObserver;

@RunWith(RobolectricTestRunner.class)
public class OutsideProtocolApiTest {

    private final OutsideProtocolApi api = OutsideProtocolApi.Provider.getInstance();
    private final ProtoSession session = ProtoSessionManager.instance().getSession();

    /**
     * The observer is disposed before its value is returned, so repeated calls leave no
     * subscriptions on the shared default bus; values recorded before disposal stay readable.
     */
    private <T> T deliverAndAwait(ProtoEvent event, Class<T> type) {
        TestObserver<T> observer = EventBus.getDefault().observeEvent(type, false, false).test();
        session.deliver(event);
        observer.awaitCount(1);
        observer.assertValueCount(1);
        observer.dispose();
        return observer.values().get(0);
    }

    @Test
    public void requestsAreSent() {
        session.clearRequests();
        api.reqMyChannelList();
        // Asking for the own channel list uses list type 4, the same type the channel-list answer
        // below carries.
        assertEquals(4, session.lastRequest(ProtoRequests.MyChannelListReq.class).listType);
        api.reqChannelInfoList(Collections.<ChannelRef>singletonList(new ChannelOutItem(1, 2)));
        // Channel refs are grouped under their top sid, so item (1, 2) becomes key 1 with subSids
        // [2].
        assertEquals(2, session.lastRequest(ProtoRequests.ChannelInfoListReq.class).topSid2SubSids.get(1L).subSids[0]);
        api.collectChannel(5, true);
        assertTrue(session.lastRequest(ProtoRequests.CollectChannelReq.class).collect);
        ImUserInfo me = new ImUserInfo();
        me.nickName = "me";
        api.reqModifyImUser(me);
        // The nick name goes into the request's field map under key 2, as bytes.
        assertEquals("me", new String(session.lastRequest(ProtoRequests.ModifyImUserReq.class).fields.get(2)));

        List<Long> uids = new ArrayList<>();
        for (long uid = 0; uid < 120; uid++) {
            uids.add(uid);
        }
        api.queryImUser("q1", uids);
        // 120 uids go out in chunks of 50, 50 and 20.
        assertEquals(3, countOf(ProtoRequests.QueryImUserReq.class));
        // The last chunk carries the remainder of 20 uids.
        assertEquals(20, session.lastRequest(ProtoRequests.QueryImUserReq.class).uidList.length);
    }

    /**
     * Counts requests of the given type among all recorded ones, relying on clearRequests at the
     * start of the test.
     */
    private int countOf(Class<?> type) {
        int n = 0;
        for (Object req : session.getRequests()) {
            n += type.isInstance(req) ? 1 : 0;
        }
        return n;
    }

    @Test
    public void answersReachTheDefaultBus() {
        LiveProto.ChannelListRes list = new LiveProto.ChannelListRes();
        LiveProto.ChannelItem item = new LiveProto.ChannelItem();
        item.topSid = 9;
        item.topAsid = 9;
        // The channel name is read from string property 100 of the item.
        item.strProps.put(100, "room".getBytes());
        list.channels = new LiveProto.ChannelItem[] {item};
        list.listType = 4;
        ChannelListEvent channels = deliverAndAwait(list, ChannelListEvent.class);
        assertEquals("room", channels.channels.get(0).getChannelName());
        assertEquals(9, channels.channels.get(0).getSubSid());

        LiveProto.ChannelInfoListRes infos = new LiveProto.ChannelInfoListRes();
        LiveProto.ChannelSidItem sids = new LiveProto.ChannelSidItem();
        sids.sid = 1;
        sids.subSid = 2;
        infos.topSid2SubSidsProps = new TreeMap<>(Collections.singletonMap(1L, sids));
        // The answer's map keyed by top sid carries through to the event, where key 1 gives subSid
        // 2.
        assertEquals(2, deliverAndAwait(infos, ChannelInfoByIdEvent.class).channels.get(1L).subSid);

        LiveProto.IMUInfoRes users = new LiveProto.IMUInfoRes();
        // The answer's context string is copied to the event unchanged, so it matches the "q1"
        // given to queryImUser.
        users.context = "q1";
        LiveProto.ImUserItem user = new LiveProto.ImUserItem();
        user.props.put("nick", "bob".getBytes());
        users.users = new LiveProto.ImUserItem[] {user};
        ImUserInfoEvent imUsers = deliverAndAwait(users, ImUserInfoEvent.class);
        assertEquals("q1", imUsers.context);
        // User properties are raw bytes in the answer, and getField reads them back as a String.
        assertEquals("bob", imUsers.users.get(0).getField("nick"));
    }
}
