// Stand-in for the UDB sign-in SDK (plain): sign-in requests, marshalled into the login module's
// LoginWithAuthReq.
package com.yy.udbauth;

public class AuthRequest {

    public abstract static class AuthBaseReq {
        public String context;
        public int timeout = 10;

        /** The request as bytes: its kind and its context. */
        public byte[] marshall() {
            return (getClass().getSimpleName() + ":" + context).getBytes();
        }
    }

    public static class VerifySmsCodeReq extends AuthBaseReq {
        public String mobile;
        public String code;

        public VerifySmsCodeReq(String mobile, String code, String context) {
            this.mobile = mobile;
            this.code = code;
            this.context = context;
        }
    }

    public static class CheckRegisterReq extends AuthBaseReq {
        public String mobile;

        public CheckRegisterReq(String mobile, String context) {
            this.mobile = mobile;
            this.context = context;
        }
    }

    public static class SendSmsReq extends AuthBaseReq {
        public String mobile;
        public Integer smsType;
        public int opt;
        public String extra;

        public SendSmsReq(String mobile, Integer smsType, int opt, String extra, String context) {
            this.mobile = mobile;
            this.smsType = smsType;
            this.opt = opt;
            this.extra = extra;
            this.context = context;
        }
    }

    public static class CheckSmsUpReq extends AuthBaseReq {
        public String mobile;
        public String smsCode;

        public CheckSmsUpReq(String mobile, String smsCode, String context) {
            this.mobile = mobile;
            this.smsCode = smsCode;
            this.context = context;
        }
    }

    public static class LoginReq extends AuthBaseReq {
        public String user;
        public String password;
        public int opt;
        public String picCode;

        public LoginReq(String user, String password, int opt, String picCode, String context) {
            this.user = user;
            this.password = password;
            this.opt = opt;
            this.picCode = picCode;
            this.context = context;
        }
    }

    public static class CreditLoginReq extends AuthBaseReq {
        public String uid;
        public int opt;
        public String credit;

        public CreditLoginReq(String uid, int opt, String credit, String context) {
            this.uid = uid;
            this.opt = opt;
            this.credit = credit;
            this.context = context;
        }
    }

    public static class ThirdPartyLoginReq extends AuthBaseReq {
        public String accessToken;
        public String openId;
        public String tokenType;
        public String partnerAppkey;
        public String partnerUid;
        public String thirdAppkey;
        public String oauthType = "";

        public ThirdPartyLoginReq(String accessToken, String openId, String tokenType, String partnerAppkey, String context) {
            this.accessToken = accessToken;
            this.openId = openId;
            this.tokenType = tokenType;
            this.partnerAppkey = partnerAppkey;
            this.context = context;
        }
    }

    public static class SmsRegloginReq extends AuthBaseReq {
        public String mobile;
        public String code;
        public String passwordSha1;

        public SmsRegloginReq(String mobile, String code, String context) {
            this(mobile, code, null, context);
        }

        public SmsRegloginReq(String mobile, String code, String passwordSha1, String context) {
            this.mobile = mobile;
            this.code = code;
            this.passwordSha1 = passwordSha1;
            this.context = context;
        }
    }

    public static class RefreshPicReq extends AuthBaseReq {
        public String imei;

        public RefreshPicReq(String imei, String context) {
            this.imei = imei;
            this.context = context;
        }
    }

    public static class OpenCreditLoginReq extends AuthBaseReq {
        public String appId;
        public String credit;
        public int opt;
        public String extra;
        public String cookie;
        public String clientIp;
        public String userAgent;

        public OpenCreditLoginReq(String appId, String credit, int opt, String extra, String cookie,
                                  String clientIp, String userAgent, String context) {
            this.appId = appId;
            this.credit = credit;
            this.opt = opt;
            this.extra = extra;
            this.cookie = cookie;
            this.clientIp = clientIp;
            this.userAgent = userAgent;
            this.context = context;
        }
    }

    public static class OpenCheckAppReq extends AuthBaseReq {
        public String cookie;
        public String clientIp;
        public String userAgent;
        public String appId;

        public OpenCheckAppReq(String cookie, String clientIp, String userAgent, String appId, String context) {
            this.cookie = cookie;
            this.clientIp = clientIp;
            this.userAgent = userAgent;
            this.appId = appId;
            this.context = context;
        }
    }

    public static class CancelReq extends AuthBaseReq {
        public CancelReq(String context) {
            this.context = context;
        }
    }
}
