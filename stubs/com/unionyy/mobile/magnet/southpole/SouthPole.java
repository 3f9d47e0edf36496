// Stand-in for the magnet sign-in SDK (plain): keeps its settings and login listeners; it reaches no
// sign-in server, so every login call is answered "cannot sign in" and nobody is ever signed in.
package com.unionyy.mobile.magnet.southpole;

import com.unionyy.mobile.magnet.core.init.InitConfig;
import com.unionyy.mobile.magnet.core.login.LoginCallback;
import com.unionyy.mobile.magnet.core.login.LoginListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SouthPole {
    public static final SouthPole instance = new SouthPole();
    public static final String CANNOT_SIGN_IN = "sign-in service not available";

    private final List<LoginListener> mListeners = new CopyOnWriteArrayList<>();
    private InitConfig mConfig;

    private SouthPole() {
    }

    public void init(InitConfig.Block<InitConfig> block) {
        InitConfig config = new InitConfig();
        block.invoke(config);
        mConfig = config;
    }

    /** The settings of the last init, or null before it. */
    public InitConfig getConfig() {
        return mConfig;
    }

    public void addLoginListener(LoginListener listener) {
        mListeners.add(listener);
    }

    public void loginByAccessToken(String openId, String accessToken, LoginCallback callback) {
        fail(callback);
    }

    public void loginByPassword(String user, String password, LoginCallback callback) {
        fail(callback);
    }

    public void loginByCode(String code, LoginCallback callback) {
        fail(callback);
    }

    public void creditLogin(LoginCallback callback) {
        fail(callback);
    }

    public void authorizedLogin(LoginCallback callback) {
        fail(callback);
    }

    private void fail(LoginCallback callback) {
        for (LoginListener listener : mListeners) {
            listener.onLoginFail(CANNOT_SIGN_IN);
        }
        callback.onFail(CANNOT_SIGN_IN);
    }

    public void logout() {
        for (LoginListener listener : mListeners) {
            listener.onLogout();
        }
    }

    public boolean isLogined() {
        return false;
    }

    /** The signed-in user's uid: null, as nobody is signed in. */
    public Long getCurrentUid() {
        return null;
    }

    /** A ticket for the app id: null, as nobody is signed in. */
    public String getTicket(String appId) {
        return null;
    }
}
