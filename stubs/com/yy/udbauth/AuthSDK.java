// Stand-in for the UDB sign-in SDK (plain): accepts its setup and requests; it cannot sign in here,
// so it holds no credit, token or auth data and gives "" for them.
package com.yy.udbauth;

import android.content.Context;

import java.security.MessageDigest;
import java.util.concurrent.atomic.AtomicLong;

public class AuthSDK {

    private static final AtomicLong SEQ = new AtomicLong();
    private static volatile boolean sInit;

    /** Keeps the app's setup; true when it is accepted. */
    public static boolean init(Context context, String appId, String appSign, String terminalType,
                               boolean debug, String version) {
        AuthAppConfig.setAppId(appId);
        sInit = context != null;
        return sInit;
    }

    public static void insertVerifyAppid(String appId) {
    }

    /** A new request context, unique in this process. */
    public static String generateContext() {
        return "ctx" + SEQ.incrementAndGet();
    }

    public static String getPasswdSha1(String password) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(password.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /** Reads a sign-in answer out of a login result's auth data; null when it holds none. */
    public static AuthEvent.AuthBaseEvent toAuthEvent(byte[] data) {
        if (data == null) {
            return null;
        }
        String[] parts = new String(data).split(":");
        if (parts.length == 3 && "AnonymousEvent".equals(parts[0])) {
            try {
                return new AuthEvent.AnonymousEvent(Long.parseLong(parts[1]), Integer.parseInt(parts[2]));
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    public static String getCredit(String appId) {
        return "";
    }

    public static void clearCredit(String appId) {
    }

    public static String getToken(String url) {
        return "";
    }

    public static String getToken2(String url, String url2) {
        return "";
    }

    public static String getWebToken() {
        return "";
    }

    public static String getOTP(String url) {
        return "";
    }

    public static String getDeviceData() {
        return "";
    }

    public static byte[] getAuthData() {
        return new byte[0];
    }

    public static String getAuthToken(String appId) {
        return "";
    }
}
