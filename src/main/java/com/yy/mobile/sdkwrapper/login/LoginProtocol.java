package com.yy.mobile.sdkwrapper.login;

import android.content.Context;
import android.support.annotation.NonNull;

import com.yy.mobile.EventBus;

/**
 * The login protocol: sign-in requests go through the login module (auth requests wrapped in a
 * LoginWithAuthReq); the answers reach the bus given to initialize as login.event events.
 */
public interface LoginProtocol {

    /** Sets up the sign-in SDK, the handler thread and the handler; only the first call counts. */
    void initialize(Context context, EventBus eventBus, String packageName, String bizAuthName);

    /** Registers the handler and hands the handler registry to the login and report modules. */
    void initEventHandler();

    void insertVerifyAppid(String verifyAppid);

    String getPasswdSha1(String password);

    long getAnoymousUid();

    void appStatusChange(boolean activity);

    boolean verifySmsCode(String mobile, String code);

    boolean checkMobileRegister(String mobile);

    int getSmsDown(@NonNull String mobile);

    int checkUpSms(String checkMobile, String smsCode);

    int getServerSendSmsDown(String mobile);

    int anonymousLogin();

    int login(String userName, String pswd, int opt, String imageValidCode);

    int loginByCredit(long uid);

    int loginByThirdParty(String partnerUid, String partnerAppkey, String accessToken, String uid, String thirdAppkey);

    int loginByThirdParty(String partnerUid, String partnerAppkey, String accessToken, String uid, String thirdAppkey, String oauthType);

    int loginByMobileAndSms(String mobile, String code);

    int registerAndLogin(String mobile, String code, String password);

    int logout();

    int refreshPicCode(String imei);

    void authLogin(long appId, String cookie, String clientIp, String userAgent);

    void getAuthorizingAppInfoFromNetwork(String appId, String authCookie, String clientIp, String userAgent);

    String getToken(String imUrl);

    String getToken2(String imUrl, String imJingliUrl);

    String getWebToken();

    String getOTP(String url);

    String getDeviceData();

    String getCredit(long appId);

    void clearCredit(long appId);

    void transmitDataViaSignalTunel(String cmd, int uid, byte[] content);

    int cancel();

    void sendSvcData(int type, byte[] mData, long timeout, long seqId);

    String getCurrentReqSeq();

    void applyTempChannel(String gameType, String package_name);

    void destroyTempChannel(long channelId);

    /**
     * Every caller shares the single ProtocolProcessor enum instance.
     */
    class ProtocolHolder {
        public static LoginProtocol getInstance() {
            return ProtocolProcessor.INSTANCE;
        }
    }
}
