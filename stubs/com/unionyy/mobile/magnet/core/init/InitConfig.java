// Stand-in for the magnet sign-in SDK (plain): the settings handed to SouthPole.init, kept as given.
package com.unionyy.mobile.magnet.core.init;

import android.app.Application;

import com.unionyy.mobile.magnet.core.log.ILogger;

public class InitConfig {
    public interface Block<T> {
        void invoke(T config);
    }

    public Application application;
    public boolean debug;
    public CrossProcessMode crossProcessMode = CrossProcessMode.NONE;
    public String appId;
    public ILogger logger;
    public final AppConfig app = new AppConfig();
    public final UnionConfig union = new UnionConfig();

    public void setApplication(Application application) {
        this.application = application;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void setCrossProcessMode(CrossProcessMode mode) {
        this.crossProcessMode = mode;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setLogger(ILogger logger) {
        this.logger = logger;
    }

    public void configApp(Block<AppConfig> block) {
        block.invoke(app);
    }

    public void configUnion(Block<UnionConfig> block) {
        block.invoke(union);
    }

    /** The host app's id and key. */
    public static class AppConfig {
        public String appId;
        public String appKey;

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setAppKey(String appKey) {
            this.appKey = appKey;
        }
    }

    /** The partner (union) app's id and how its users are known. */
    public static class UnionConfig {
        public String appId;
        public AuthInfo authInfo;

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setAuthInfo(AuthInfo authInfo) {
            this.authInfo = authInfo;
        }

        public AuthInfo createAuthInfo(String source, String platform) {
            return new AuthInfo(source, platform);
        }
    }

    public static class AuthInfo {
        public final String source;
        public final String platform;

        AuthInfo(String source, String platform) {
            this.source = source;
            this.platform = platform;
        }
    }
}
