/*
 * Turns login-SDK callbacks into app events posted on the given EventBus, running them on the
 * looper it is built with. Each public method is bound to an SDK message by its MessageHandler id.
 * It maps the payload to a LoginResEvent, LoginStateEvent, UserInfoEvent, temp-channel result or
 * link-error event and posts it. Private helpers convert server result codes, link states and
 * packed IPv4 addresses.
 */
package com.yy.mobile.sdkwrapper.login;

import android.os.Looper;
import android.support.annotation.NonNull;

import com.yy.mobile.YYHandler;
import com.yy.mobile.bizmodel.login.LoginResType;
import com.yy.mobile.bizmodel.login.LoginStateType;
import com.yy.mobile.EventBus;
import com.yy.mobile.sdkwrapper.login.event.AnonymousLoginEvent;
import com.yy.mobile.sdkwrapper.login.event.DestroyTempChannelEventArgs;
import com.yy.mobile.sdkwrapper.login.event.LoginApplyTempChannelEventArgs;
import com.yy.mobile.sdkwrapper.login.event.LoginLinkConnectErrorEvent;
import com.yy.mobile.sdkwrapper.login.event.LoginResEvent;
import com.yy.mobile.sdkwrapper.login.event.LoginStateEvent;
import com.yy.mobile.sdkwrapper.login.event.UserInfoEvent;
import com.yy.mobile.util.Base64Utils;
import com.yy.mobile.util.log.Logger;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.yyprotocol.core.Uint32;
import com.yy.udbauth.AuthEvent;
import com.yy.udbauth.AuthSDK;
import com.yyproto.base.ProtoEvent;
import com.yyproto.outlet.LoginEvent;

/**
 * 登录相关SDK回调事件处理
 */
public class LoginHandler extends YYHandler {

    private static final String TAG = "LoginHandler";

    /**
     * Every event built by the handlers is posted here; it is supplied once by the constructor.
     */
    private final EventBus mBus;

    LoginHandler(@NonNull Looper looper, @NonNull EventBus eventBus) {
        super(looper);
        mBus = eventBus;
    }

    @MessageHandler(message = 110004)
    public void onAuthRes(LoginEvent.LoginResNGEvent event) {
        LoginResEvent loginResEvent;

        // Success posts nothing from this handler.
        if(event.uSrvResCode == 200) {
            // 登录成功
            return;
        }

        // 4: ResAuth，认证数据交给AuthSDK解析
        if(event.uSrvResCode != 4) {

            // Codes other than 200 and 4 are mapped through getLoginResType, so an unlisted code
            // such as 3 becomes NetBroken.
            LoginResType type = getLoginResType(event.uSrvResCode);

            // 登录失败触发
            loginResEvent = new LoginResEvent(type, event.uSrvResCode);
            mBus.post(loginResEvent);
        }
        else {

            // For code 4 the auth data is decoded by AuthSDK. Only an anonymous event with
            // uiAction 0 leads to a posted AnonymousLoginEvent; any other auth event is logged and
            // dropped.
            AuthEvent.AuthBaseEvent authEvent = AuthSDK.toAuthEvent(event.strAuthData);

            Logger.log(TAG, "onAuthRes: LoginEvent.LoginResNGEvent.uSrvResCode=" + event.uSrvResCode);

            if(authEvent instanceof AuthEvent.AnonymousEvent) {
                Logger.log(TAG, "AnonymousEvent");
                AuthEvent.AnonymousEvent anonymousEvent = (AuthEvent.AnonymousEvent) authEvent;
                if(anonymousEvent.uiAction == 0) {
                    AnonymousLoginEvent anonymousLoginEvent = new AnonymousLoginEvent(StringUtils.uidToString(anonymousEvent.uid));
                    mBus.post(anonymousLoginEvent);
                }
            }
        }
    }

    // 处理Link状态的变化
    @MessageHandler(message = 30003)
    public void onStatus(int status) {

        Logger.log(TAG, "SDK Link Status Event:%s", sdkLinkStatusToString(status));
        // Stays null for status 3, so the check below posts nothing; status 5 and unknown values
        // return early instead.
        LoginStateType loginStateType = null;
        switch (status) {
            case 0: // DISCONNECTED
                loginStateType = LoginStateType.Disconnect;
                break;
            case 1: // CONNECTING
                loginStateType = LoginStateType.Connecting;
                break;

            case 4: // RECONNECTING
                loginStateType = LoginStateType.Connecting;
                break;

            case 3: // LOGIND，无需通知
                break;
            case 6: // ERR
                loginStateType = LoginStateType.Disconnect;
                break;
            // CONNECTED is reported as Connecting, the same as CONNECTING and RECONNECTING; only 0
            // and 6 give Disconnect.
            case 2: // CONNECTED
                loginStateType = LoginStateType.Connecting;
                break;
            case 5: // RELOGIND
            default:
                return;
        }

        if(loginStateType != null) {
            LoginStateEvent loginStateEvent = new LoginStateEvent(loginStateType);
            mBus.post(loginStateEvent);
        }

    }

    @MessageHandler(message = 10011)
    public void onMyInfo(LoginEvent.ETMyInfo et) {
        Logger.log(TAG, "receive onMyInfo Event");

        UserInfoEvent eventArgs;

        // A null event or null user info still posts an empty UserInfoEvent, so every call ends in
        // exactly one post.
        if (et != null && et.uinfo != null) {

            // Fields are read from the user info by numeric key; the signature alone is
            // Base64-decoded rather than wrapped directly in a String.
            long uid = new Uint32(et.uinfo.getIntVal(1)).longValue();
            String nickName = new String(et.uinfo.getStrVal(100));
            String url = new String(et.uinfo.getStrVal(101));
            String signature = Base64Utils.decodeToString(et.uinfo.getStrVal(103), 2);
            String birthday = new String(et.uinfo.getStrVal(105));
            // The IP arrives packed in an int and is expanded into dotted form by ipIntToIpStr.
            String ip = ipIntToIpStr(et.uinfo.getIntVal(6));
            String ipType = String.valueOf(et.uinfo.getIntVal(7));
            String location = new String(et.uinfo.getStrVal(104));
            String exspand = new String(et.uinfo.getStrVal(108));

            eventArgs = new UserInfoEvent(uid, nickName, url, signature, birthday, ip, ipType, location, exspand);
        } else {
            eventArgs = new UserInfoEvent();
        }

        mBus.post(eventArgs);
    }

    @MessageHandler(message = 10021)
    public void onLoginLinkConnectError(ProtoEvent protoEvent) {
        Logger.log(TAG, "onLoginLinkConnectError");

        LoginLinkConnectErrorEvent errorEvent = new LoginLinkConnectErrorEvent();

        mBus.post(errorEvent);
    }

    private String ipIntToIpStr(long ipInt) {
        long a = ipInt & 0x00FF;
        long b = ipInt >> 8 & 0x00FF;
        long c = ipInt >> 16 & 0x00FF;
        long d = ipInt >> 24 & 0x00FF;
        StringBuilder strBuilder = new StringBuilder();
        strBuilder.append(a).append(".");
        strBuilder.append(b).append(".");
        strBuilder.append(c).append(".");
        strBuilder.append(d);
        return strBuilder.toString();
    }

    /**
     * Used only for logging; codes outside 0 to 6 give "UNKNOW".
     */
    private String sdkLinkStatusToString(int code) {
        String result = "UNKNOW";
        switch (code) {
            case 0 :
                result = "DISCONNECTED";
                break;
            case 1 :
                result = "CONNECTING";
                break;
            case 2 :
                result = "CONNECTED";
                break;
            case 3 :
                result = "LOGIND";
                break;
            case 4 :
                result = "RECONNECTING";
                break;
            case 5 :
                result = "RELOGIND";
                break;
            case 6 :
                result = "ERR";
                break;
            default :
                break;
        }
        return result;
    }

    @MessageHandler(message = 110017)
    public void onApplyTempChannelRes(LoginEvent.ETLoginApplyTempChannel et) {
        Logger.log(TAG, "receive onApplyTempChannelRes Event");

        LoginApplyTempChannelEventArgs eventArgs;

        // As in onMyInfo, a null payload posts default-constructed args rather than nothing.
        if (et != null) {
            eventArgs = new LoginApplyTempChannelEventArgs(et.mGame, et.mChannelId, et.mRefreshInterval, et.mErrorCode, et.version);
            Logger.log(TAG, "onApplyTempChannelRes : eventArgs=" + eventArgs);
        } else {
            eventArgs = new LoginApplyTempChannelEventArgs();
            Logger.log(TAG, "onApplyTempChannelRes et == null, eventArgs=" + eventArgs);
        }

        mBus.post(eventArgs);
    }

    @MessageHandler(message = 110018)
    public void onDestroyTempChannelRes(LoginEvent.ETLoginDestroyTempChannel et) {
        Logger.log(TAG, "receive ETLoginDestroyTempChannel Event");

        DestroyTempChannelEventArgs eventArgs;

        // A null payload posts default-constructed args, so listeners still get a reply.
        if (et != null) {
            eventArgs = new DestroyTempChannelEventArgs(et.mErrorCode);
            Logger.log(TAG, "onDestroyTempChannelRes : eventArgs=" + eventArgs);
        } else {
            eventArgs = new DestroyTempChannelEventArgs();
            Logger.log(TAG, "onDestroyTempChannelRes et == null, eventArgs=" + eventArgs);
        }

        mBus.post(eventArgs);
    }

    /**
     * Unlisted codes fall back to NetBroken; for example 2 gives Timeout and 7 gives NetBroken.
     */
    private static LoginResType getLoginResType(int uSrvResCode){
        LoginResType type = LoginResType.NetBroken;
        switch (uSrvResCode) {
            case 1:
                type = LoginResType.Apkickoff;break;

            case 200:
                type = LoginResType.LoginSuccess; break;

            case 4:
                type = LoginResType.ResAuth;break;

            case 2:
                type = LoginResType.Timeout;break;
        }

        return type;
    }
}
