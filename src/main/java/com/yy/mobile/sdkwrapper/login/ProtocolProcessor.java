/*
 * Singleton that drives the login and authentication SDKs. initialize must run first: it starts a
 * handler thread, initializes AuthSDK and fetches the protocol login object that almost every send
 * goes through. initEventHandler then registers the login and report watchers and the LoginHandler
 * with the shared handler manager. Auth operations build an AuthRequest tagged with a fresh
 * context string and pass it to sendAuthRequest, which wraps it in a login request and returns the
 * SDK's send result. Token and credit getters depend on AuthSDK having initialized.
 */
package com.yy.mobile.sdkwrapper.login;

import android.content.Context;
import android.os.HandlerThread;
import android.support.annotation.NonNull;

import com.yy.mobile.YYHandlerMgr;
import com.yy.mobile.EventBus;
import com.yy.mobile.sdkwrapper.SdkHolder;
import com.yy.mobile.util.log.Logger;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.yyprotocol.core.Uint32;
import com.yy.udbauth.AuthRequest;
import com.yy.udbauth.AuthSDK;
import com.yyproto.db.DCHelper;
import com.yyproto.db.IDatabase;
import com.yyproto.db.IRow;
import com.yyproto.db.ITable;
import com.yyproto.db.ProtoTable;
import com.yyproto.outlet.ILogin;
import com.yyproto.outlet.IProtoMgr;
import com.yyproto.outlet.LoginRequest;
import com.yyproto.outlet.SvcRequest;

import java.util.concurrent.atomic.AtomicBoolean;

enum ProtocolProcessor implements LoginProtocol {
	
	INSTANCE;

	private static final String TAG = "LoginProtocolProcessor";

	// Thread & HandlerMessge
	private HandlerThread	mThread;
	/**
	 * Built in initialize on mThread's looper, so LoginHandler callbacks run on that thread.
	 */
	private LoginHandler 	mHandler;

	/**
	 * Holds the result of AuthSDK.init; when false, the token, OTP, device-data and credit methods
	 * return "" or do nothing.
	 */
	private boolean isInit = false;

	/**
	 * Guards initialize so only the first call does work; later calls return at once, even with
	 * different arguments.
	 */
	private final AtomicBoolean mInitialized = new AtomicBoolean(false);
	private ILogin sdkLogin;

	/**
	 * Context of the latest request from the methods that set it. cancel targets only this value,
	 * so each new request replaces what cancel would stop.
	 */
	public String currentReqSeq;
	/**
	 * Kept apart from currentReqSeq, so authLogin and the app-info request are never the target of
	 * cancel.
	 */
	public String loginReqSeq; // login授权登录
	public String checkAppReqSeq; // 获取第三方应用信息

	@Override
	public final void initialize(Context context, EventBus eventBus, String packageName, String bizAuthName) {

		if (!mInitialized.compareAndSet(false, true)) {
			return;
		}

		// The thread is started before the handler is built because LoginHandler needs its looper.
		mThread = new HandlerThread(TAG);
		mThread.start();
		// init SDK
		isInit = AuthSDK.init(context, packageName, bizAuthName, "0", true, "0");

		if (!isInit) {
			Logger.warn(TAG,"AuthSDK init failed!");
		}

		sdkLogin=IProtoMgr.instance().getLogin();

		mHandler = new LoginHandler(mThread.getLooper(), eventBus);
	}

	@Override
	public final void initEventHandler() {
    	 YYHandlerMgr handlerMgr = SdkHolder.getInstance().getHandlerMgr();

    	// Nothing is registered without a handler manager, and mHandler is added only when
    	// initialize has already run.
    	if (handlerMgr != null) {
			// Fetches the login object here as well, so watching still works if initialize has not
			// run.
			if(sdkLogin==null){
				sdkLogin=IProtoMgr.instance().getLogin();
			}
			sdkLogin.watch(handlerMgr);
			IProtoMgr.instance().getReport().watch(handlerMgr);
			if(mHandler!=null) {
				handlerMgr.add(mHandler);
			}
    	}
	}
	
	@Override
	public final void insertVerifyAppid(String verifyAppid) {
		if (!isInit) {
			Logger.warn(TAG, "insertVerifyAppid but AuthSDK not init!");
			return;
		}

		AuthSDK.insertVerifyAppid(verifyAppid);
	}
	
	@Override
	public final String getPasswdSha1(String password) {
		return new String(sdkLogin.getPasswdSha1(password));
	}
	
	@Override
	public final long getAnoymousUid() {
		// Stays -1 when the database, table or row is missing, or when any Throwable is thrown.
		long uid = -1;
		try {
			IDatabase db = DCHelper.openOrCreateDatabase(0);
			if (db != null) {
				ITable tbl = db.getTable(ProtoTable.TABLE_ID.E_TBL_LOGINUINFO.ordinal());
				if (tbl != null) {
					// Reads row 1 of the login user-info table and widens its uid through Uint32.
					IRow row = tbl.getRow(1);
					if (row != null) {
						uid = new Uint32(row.getInt32(ProtoTable.LOGINUINFO.dwUid.ordinal())).longValue();
					}
				}
			}
		} catch (Throwable th) {
			Logger.error(TAG, th);
		}

		Logger.log(TAG, "getAnoymousUid uid=%d", uid);

		return uid;
	}

	@Override
	public final void appStatusChange(boolean activity) {
		LoginRequest.AppStatusReq req = new LoginRequest.AppStatusReq( activity);
		// Skipped silently when the login object has not been fetched yet.
		if (sdkLogin!=null) {
			sdkLogin.sendRequest(req);
		}
	}

	//-----------------------------------------------------------------------------
	@Override
	public final boolean verifySmsCode(String mobile, String code) {

		currentReqSeq = AuthSDK.generateContext();
		AuthRequest.VerifySmsCodeReq req = new AuthRequest.VerifySmsCodeReq(mobile, code, currentReqSeq);

		int ret = sendAuthRequest(req);

		// true means only that the send call returned 0.
		return ret == 0;
	}

	@Override
	public final boolean checkMobileRegister(String mobile) {

		currentReqSeq = AuthSDK.generateContext();
		AuthRequest.CheckRegisterReq req = new AuthRequest.CheckRegisterReq(mobile, currentReqSeq);

		int ret = sendAuthRequest(req);

		return ret == 0;
	}

	@Override
	public final int getSmsDown(@NonNull String mobile) {

		currentReqSeq = AuthSDK.generateContext();
		AuthRequest.SendSmsReq req = new AuthRequest.SendSmsReq(mobile, null, 0, null, currentReqSeq);

		return sendAuthRequest(req);
	}

	@Override
	public final int checkUpSms(String checkMobile, String smsCode) {

		currentReqSeq = AuthSDK.generateContext();
		AuthRequest.CheckSmsUpReq req = new AuthRequest.CheckSmsUpReq(checkMobile, smsCode, currentReqSeq);
		// Sets the request's timeout field to 5 before sending; the other auth requests keep their
		// defaults.
		req.timeout = 5;

		return sendAuthRequest(req);
	}

	@Override
	public final int getServerSendSmsDown(String mobile){

		currentReqSeq = AuthSDK.generateContext();
		// Differs from getSmsDown only in passing 1 instead of null as the second SendSmsReq
		// argument.
		AuthRequest.SendSmsReq req = new AuthRequest.SendSmsReq(mobile, 1, 0, null, currentReqSeq);

		return sendAuthRequest(req);
	}

	@Override
	public final int anonymousLogin() {
		LoginRequest.LoginCheckLoginStopped req = new LoginRequest.LoginCheckLoginStopped();
		// Sent directly through the login object rather than through sendAuthRequest, and it does
		// not change currentReqSeq.
		return sdkLogin.sendRequest(req);
	}

	@Override
	public final int login(String userName, String pswd,int opt, String imageValidCode) {
		currentReqSeq = AuthSDK.generateContext();
		AuthRequest.LoginReq req = new AuthRequest.LoginReq(userName, pswd, opt, imageValidCode, currentReqSeq);

		return sendAuthRequest(req);
	}

	@Override
	public final int loginByCredit(long uid) {

		currentReqSeq = AuthSDK.generateContext();
		AuthRequest.CreditLoginReq req = new AuthRequest.CreditLoginReq(String.valueOf(uid), 0, null,currentReqSeq);

		return sendAuthRequest(req);
	}

	@Override
	public final int loginByThirdParty(String partnerUid, String partnerAppkey, String accessToken, String uid, String thirdAppkey){
		// Delegates with a null oauthType, which the six-argument version ignores.
		return loginByThirdParty(partnerUid, partnerAppkey, accessToken, uid, thirdAppkey, null);
	}

	@Override
	public final int loginByThirdParty(String partnerUid, String partnerAppkey, String accessToken, String uid, String thirdAppkey, String oauthType) {
		currentReqSeq = AuthSDK.generateContext();
		AuthRequest.ThirdPartyLoginReq req;

        req = new AuthRequest.ThirdPartyLoginReq(accessToken,uid, "Oauth",
                    partnerAppkey, currentReqSeq);

		req.partnerUid = partnerUid;
		req.thirdAppkey = thirdAppkey;
		// oauthType is set only when it is non-empty; otherwise the request keeps whatever its
		// constructor gave it.
		if (!StringUtils.isNullOrEmpty(oauthType)) {
			req.oauthType = oauthType;
		}

		return sendAuthRequest(req);
	}

	@Override
	public final int loginByMobileAndSms(String mobile, String code) {

		currentReqSeq = AuthSDK.generateContext();
		AuthRequest.SmsRegloginReq req = new AuthRequest.SmsRegloginReq(mobile, code, currentReqSeq);

		return sendAuthRequest(req);
	}

	@Override
	public final int registerAndLogin(String mobile, String code, String password) {

		// The password is hashed through AuthSDK before it goes into the request, whereas login
		// passes pswd unchanged.
		String sha1 = AuthSDK.getPasswdSha1(password);
		currentReqSeq = AuthSDK.generateContext();
		AuthRequest.SmsRegloginReq req = new AuthRequest.SmsRegloginReq(mobile, code, sha1, currentReqSeq);

		return sendAuthRequest(req);
	}

	@Override
	public final int logout() {
		LoginRequest.LoginReqLogout req = new LoginRequest.LoginReqLogout();
		return sdkLogin.sendRequest(req);
	}

	@Override
	public final int refreshPicCode(String imei){
        currentReqSeq = AuthSDK.generateContext();
        AuthRequest.RefreshPicReq req = new AuthRequest.RefreshPicReq(imei,currentReqSeq);
        return sendAuthRequest(req);
    }

	//登录到第三方的H5+Cookie
	@Override
	public final void authLogin(long appId,String cookie,String clientIp,String userAgent) {
		loginReqSeq = AuthSDK.generateContext();

		// Sends the credit that AuthSDK holds for this appId along with the cookie and client
		// details; the send result is not returned.
		AuthRequest.OpenCreditLoginReq req = new AuthRequest.OpenCreditLoginReq(String.valueOf(appId),AuthSDK.getCredit(String.valueOf(appId)),
				0,null, cookie, clientIp, userAgent,
				loginReqSeq);

		sendAuthRequest(req);
	}

	//请求第三方应用信息
	@Override
	public final void getAuthorizingAppInfoFromNetwork(String appId, String authCookie,
													   String clientIp, String userAgent) {

		checkAppReqSeq = AuthSDK.generateContext();
		AuthRequest.OpenCheckAppReq req =new AuthRequest.OpenCheckAppReq(authCookie, clientIp, userAgent, appId,
                checkAppReqSeq);

		sendAuthRequest(req);
	}

	//-----------------------------------------------------------------------------

	@Override
	public final String getToken(String imUrl) {
		// When AuthSDK init failed this returns "" without calling it; the same guard repeats in
		// the getters below.
		if (!isInit) {
			Logger.warn(TAG, "getToken but AuthSDK not init!");
			return "";
		}

		return AuthSDK.getToken(imUrl);
	}

	@Override
	public final String getToken2(String imUrl, String imJingliUrl) {
		if (!isInit) {
			Logger.warn(TAG, "getToken2 but AuthSDK not init!");
			return "";
		}

		return AuthSDK.getToken2(imUrl, imJingliUrl);

	}

	@Override
	public final String getWebToken() {
		if (!isInit) {
			Logger.warn(TAG, "getWebToken but AuthSDK not init!");
			return "";
		}

		return AuthSDK.getWebToken();
	}

	@Override
	public final String getOTP(String url) {

		if (!isInit) {
			Logger.warn(TAG, "getOTP but AuthSDK not init!");
			return "";
		}

		return AuthSDK.getOTP(url);
	}

	@Override
	public final String getDeviceData() {
		if (!isInit) {
			Logger.warn(TAG, "getDeviceData but AuthSDK not init!");
			return "";
		}
		return AuthSDK.getDeviceData();
	}

	@Override
	public final String getCredit(long appId) {
		if (!isInit) {
			Logger.warn(TAG, "getDeviceData but AuthSDK not init!");
			return "";
		}
		return AuthSDK.getCredit(String.valueOf(appId));
	}

	@Override
	public final void clearCredit(long appId) {
		if (!isInit) {
			Logger.warn(TAG, "getDeviceData but AuthSDK not init!");
			return;
		}
		AuthSDK.clearCredit(String.valueOf(appId));
	}

	@Override
	public final void transmitDataViaSignalTunel(String cmd, int uid, byte[] content){
		LoginRequest.TransmitDataViaSignalTunel signalTunel = new LoginRequest.TransmitDataViaSignalTunel(cmd, true, uid, content);
		sdkLogin.sendRequest(signalTunel);
	}

	@Override
	public final int cancel() {
		// Uses currentReqSeq, so after verifySmsCode and then login it cancels the login; if no
		// auth request has been sent yet, the context is null.
		AuthRequest.CancelReq req = new AuthRequest.CancelReq(currentReqSeq);
		return sendAuthRequest(req);
	}

	@Override
	public final void sendSvcData(int type, byte[] mData, final long timeout, long seqId) {

		// Sent through the protocol manager's service channel instead of the login object.
		SvcRequest.SvcDataReq req = new SvcRequest.SvcDataReq(type, timeout, seqId, mData);
		IProtoMgr.instance().getSvc().sendRequest(req);
	}

	/**
	 * Carries every auth request: the marshalled auth bytes go inside a LoginWithAuthReq, and the
	 * login object's send result is returned. sdkLogin must have been set by initialize or
	 * initEventHandler.
	 */
	private  int sendAuthRequest(AuthRequest.AuthBaseReq authReq) {
		LoginRequest.LoginWithAuthReq req = new LoginRequest.LoginWithAuthReq();
		req.mAuthData = authReq.marshall();
		return sdkLogin.sendRequest(req);
	}
	

	@Override
	public final String getCurrentReqSeq() {
		return currentReqSeq;
	}


	@Override
	public final void applyTempChannel(String gameType, String package_name) {
		Logger.log(TAG, "applyTempChannel : type=" + gameType + " ,team=" + package_name);
		// Sent as a plain login request, not through sendAuthRequest, and its send result is
		// dropped.
		LoginRequest.ApplyTempChannelReq req = new LoginRequest.ApplyTempChannelReq(gameType, package_name);
		sdkLogin.sendRequest(req);
	}

	@Override
	public final void destroyTempChannel(long channelId) {
		Logger.log(TAG, "destroyTempChannel : channelId=" + channelId);
		LoginRequest.DestroyTempChannleReq req = new LoginRequest.DestroyTempChannleReq(channelId);
		sdkLogin.sendRequest(req);
	}

}
