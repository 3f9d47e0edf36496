/*
 * Checks both directions of LoginProtocol. Calls on the protocol should appear as requests on the
 * proto LoginModule, and login-module events delivered to it should come back as typed events on
 * the default EventBus.
 */
package com.yy.mobile.sdkwrapper.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.yy.mobile.EventBus;
import com.yy.mobile.bizmodel.login.LoginResType;
import com.yy.mobile.bizmodel.login.LoginStateType;
import com.yy.mobile.sdkwrapper.login.event.AnonymousLoginEvent;
import com.yy.mobile.sdkwrapper.login.event.LoginResEvent;
import com.yy.mobile.sdkwrapper.login.event.LoginStateEvent;
import com.yy.mobile.sdkwrapper.login.event.UserInfoEvent;
import com.yy.udbauth.AuthEvent;
import com.yyproto.base.ProtoEvent;
import com.yyproto.outlet.LoginEvent;
import com.yyproto.outlet.LoginModule;
import com.yyproto.outlet.LoginRequest;
import com.yyproto.outlet.ProtoSessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.observers.TestObserver;

@RunWith(RobolectricTestRunner.class)
public class LoginProtocolTest {

    private final LoginProtocol api = LoginProtocol.ProtocolHolder.getInstance();
    private final LoginModule login = ProtoSessionManager.instance().getLogin();

    /**
     * Subscribes before delivering so an event posted at once is not missed. awaitCount covers
     * events posted later from another thread, and assertValueCount(1) fails if more than one
     * event of the type arrives.
     */
    private <T> T deliverAndAwait(ProtoEvent event, Class<T> type) {
        TestObserver<T> observer = EventBus.getDefault().observeEvent(type, false, false).test();
        login.deliver(event);
        observer.awaitCount(1);
        observer.assertValueCount(1);
        observer.dispose();
        return observer.values().get(0);
    }

    @Test
    public void requestsGoToTheLoginModule() {
        // Clears earlier requests so lastRequest sees only those made here.
        login.clearRequests();
        assertEquals(0, api.anonymousLogin());
        assertNotNull(login.lastRequest(LoginRequest.LoginCheckLoginStopped.class));
        assertEquals(0, api.login("user", "pw", 0, null));
        LoginRequest.LoginWithAuthReq auth = login.lastRequest(LoginRequest.LoginWithAuthReq.class);
        // The auth data is the text "LoginReq:" followed by the protocol's current request
        // sequence.
        assertEquals("LoginReq:" + api.getCurrentReqSeq(), new String(auth.mAuthData));
        api.logout();
        assertNotNull(login.lastRequest(LoginRequest.LoginReqLogout.class));
    }

    @Test
    public void loginResultLinkStateAndMyInfoReachTheBus() {
        LoginEvent.LoginResNGEvent timeout = new LoginEvent.LoginResNGEvent();
        timeout.uSrvResCode = 2;
        // Result code 2 is expected to come back as a Timeout result.
        assertEquals(LoginResType.Timeout, deliverAndAwait(timeout, LoginResEvent.class).type);

        LoginEvent.LoginResNGEvent anonymous = new LoginEvent.LoginResNGEvent();
        anonymous.uSrvResCode = 4;
        anonymous.strAuthData = new AuthEvent.AnonymousEvent(42, 0).marshall();
        // Result code 4 with a marshalled anonymous auth event carrying uid 42 is expected to
        // yield an AnonymousLoginEvent with uid "42".
        assertEquals("42", deliverAndAwait(anonymous, AnonymousLoginEvent.class).uid);

        assertEquals(LoginStateType.Disconnect,
                deliverAndAwait(new LoginEvent.ETLinkStatus(6), LoginStateEvent.class).state);

        LoginEvent.ETMyInfo myInfo = new LoginEvent.ETMyInfo();
        myInfo.uinfo = new LoginEvent.UInfo();
        myInfo.uinfo.intVals.put(1, -1);
        // -1 under key 1 is read as unsigned: 0xFFFFFFFF is 4294967295. 0x0100007f is read low
        // byte first, giving bytes 7f, 00, 00, 01, that is 127.0.0.1.
        myInfo.uinfo.intVals.put(6, 0x0100007f);
        myInfo.uinfo.strVals.put(100, "nick".getBytes());
        UserInfoEvent info = deliverAndAwait(myInfo, UserInfoEvent.class);
        assertEquals(4294967295L, info.uid);
        assertEquals("nick", info.nickName);
        assertEquals("127.0.0.1", info.ip);
        // An ETMyInfo with nothing filled in still produces a UserInfoEvent, with a null nickname.
        assertNull(deliverAndAwait(new LoginEvent.ETMyInfo(), UserInfoEvent.class).nickName);
    }
}
