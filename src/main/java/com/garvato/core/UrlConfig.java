/*
 * Holds the program's endpoint URLs as mutable static strings. They start with production values
 * and are rewritten in place for a chosen environment. applyEnvironment picks one of three setter
 * methods from an EnvUriSetting value; each setter reassigns most fields from a host constant plus
 * a fixed path. applyEnvironment then rebuilds pluginsUrl from the newly chosen baseUrl. Readers
 * see whatever was assigned last, so the environment must be applied before the URLs are read.
 */
package com.garvato.core;

public class UrlConfig {
    public static String baseUrl = "http://api.service.example";
    /**
     * Built from baseUrl once, at class initialization. A later change to baseUrl does not reach
     * this field until applyEnvironment reassigns it.
     */
    public static String pluginsUrl = baseUrl + "/link/plugins";
    public static String navsUrl = "http://api.service.example/navs";
    public static String switchInfoUrl = "http://api.service.example/switch/info?typeKey=idx";
    public static String apiBaseUrl = "http://api.service.example";
    public static String apiBaseUrlAlt = "http://api.service.example";
    public static String threeGBaseUrl = "http://d.mobile.example";
    public static String previewInfoListUrl = "http://api.service.example/previewV2/infoList";
    public static String previewUrl = "http://api.service.example/mob/preview/v2/";
    public static String topicInfoListUrl = "http://api.service.example/topic/infoList";
    public static String topicDataUrl = "http://api.service.example/mob/v2/topic/data";
    public static String topicShareUrl = "http://w.mobile.example/s/topicv2/share_";
    public static String navBizUrl = "http://api.service.example/nav/biz";
    public static String areaConfigUrl = "http://res.mobile.example/config/m/android/area.json";
    public static String idxConfigUrl = "http://res.mobile.example/config/m/android/idx.json";
    public static String liveAnchorUrl = "http://api.service.example/channel/v2/liveAnchor?";
    public static String extendedIconUrl = "http://api.service.example/coping/extendedIcon";
    /**
     * No method below reassigns this field or authApplyCapableUrl, so both keep these values in
     * every environment.
     */
    public static String schoolListUrl = "http://security.portal.example/p/school/officialList.do";
    public static String authApplyCapableUrl = "http://order.portal.example/order/mobile/getAuthApplyCapable.action";
    public static String playAssembleUrl = "http://api.service.example/play/assemble/";
    public static String anchorInfoUrl = "https://web.portal.example/livePlay/anchor-info.html";
    public static String signinRewardUrl = "http://web.portal.example/sy_signin_reward/index.html";

    private static final String prodHost = "api.service.example";
    private static final String prodHostAlt = "api.service.example";
    private static final String testHost = "api-test.service.example";
    private static final String testHostAlt = "api-test.service.example";

    public static void applyEnvironment(EnvUriSetting setting) {
        if (setting == EnvUriSetting.Dev) {
            useDevUrls();
        } else if (setting == EnvUriSetting.Product) {
            useProductUrls();
        } else if (setting == EnvUriSetting.Test) {
            useTestUrls();
        }

        // pluginsUrl follows whichever base URL is now selected
        pluginsUrl = baseUrl + "/link/plugins";
    }

    /**
     * Points the API fields at the test hosts but the mobile, resource and anchor-info hosts at
     * their dev variants; signinRewardUrl goes to the test web host. Called on its own, it leaves
     * pluginsUrl at its previous value, since only applyEnvironment refreshes it.
     */
    public static void useDevUrls() {
        String host = testHost;
        String hostAlt = testHostAlt;
        baseUrl = "http://" + host;
        navsUrl = "http://" + host + "/navs";
        switchInfoUrl = "http://" + host + "/switch/info?typeKey=idx";
        apiBaseUrl = "http://" + host;
        apiBaseUrlAlt = "http://" + hostAlt;
        threeGBaseUrl = "http://d-dev.mobile.example";
        previewInfoListUrl = "http://" + host + "/previewV2/infoList";
        previewUrl = "http://" + host + "/mob/preview/v2/";
        topicInfoListUrl = "http://" + host + "/topic/infoList";
        topicDataUrl = "http://" + host + "/mob/v2/topic/data";
        topicShareUrl = "http://w-dev.mobile.example/s/topicv2/share_";
        navBizUrl = "http://" + host + "/nav/biz";
        areaConfigUrl = "http://res-dev.mobile.example/config/m/android/area.json";
        idxConfigUrl = "http://res-dev.mobile.example/config/m/android/idx.json";
        liveAnchorUrl = "http://" + host + "/channel/v2/liveAnchor?";
        extendedIconUrl = "http://" + host + "/coping/extendedIcon";
        playAssembleUrl = "http://" + host + "/play/assemble/";
        anchorInfoUrl = "https://web-dev.portal.example/livePlay/anchor-info.html";
        signinRewardUrl = "http://web-test.portal.example/sy_signin_reward/index.html";
    }

    /**
     * Reassigns the same fields to the values they hold at class load, undoing an earlier Dev or
     * Test switch. pluginsUrl is the exception, as applyEnvironment rebuilds it.
     */
    public static void useProductUrls() {
        String host = prodHost;
        String hostAlt = prodHostAlt;
        baseUrl = "http://" + host;
        navsUrl = "http://" + host + "/navs";
        switchInfoUrl = "http://" + host + "/switch/info?typeKey=idx";
        apiBaseUrl = "http://" + host;
        apiBaseUrlAlt = "http://" + hostAlt;
        threeGBaseUrl = "http://d.mobile.example";
        previewInfoListUrl = "http://" + host + "/previewV2/infoList";
        previewUrl = "http://" + host + "/mob/preview/v2/";
        topicInfoListUrl = "http://" + host + "/topic/infoList";
        topicDataUrl = "http://" + host + "/mob/v2/topic/data";
        topicShareUrl = "http://w.mobile.example/s/topicv2/share_";
        navBizUrl = "http://" + host + "/nav/biz";
        areaConfigUrl = "http://res.mobile.example/config/m/android/area.json";
        idxConfigUrl = "http://res.mobile.example/config/m/android/idx.json";
        liveAnchorUrl = "http://" + host + "/channel/v2/liveAnchor?";
        extendedIconUrl = "http://" + host + "/coping/extendedIcon";
        playAssembleUrl = "http://" + host + "/play/assemble/";
        anchorInfoUrl = "https://web.portal.example/livePlay/anchor-info.html";
        signinRewardUrl = "http://web.portal.example/sy_signin_reward/index.html";
    }

    /**
     * Uses the same test API hosts as the Dev method. The two differ only in the mobile, resource
     * and anchor-info hosts, and both set the same signinRewardUrl.
     */
    public static void useTestUrls() {
        String host = testHost;
        String hostAlt = testHostAlt;
        navsUrl = "http://" + host + "/navs";
        switchInfoUrl = "http://" + host + "/switch/info?typeKey=idx";
        baseUrl = "http://" + host;
        apiBaseUrl = "http://" + host;
        apiBaseUrlAlt = "http://" + hostAlt;
        threeGBaseUrl = "http://d-test.mobile.example";
        previewInfoListUrl = "http://" + host + "/previewV2/infoList";
        previewUrl = "http://" + host + "/mob/preview/v2/";
        topicInfoListUrl = "http://" + host + "/topic/infoList";
        topicDataUrl = "http://" + host + "/mob/v2/topic/data";
        topicShareUrl = "http://w-test.mobile.example/s/topicv2/share_";
        navBizUrl = "http://" + host + "/nav/biz";
        areaConfigUrl = "http://res-test.mobile.example/config/m/android/area.json";
        idxConfigUrl = "http://res-test.mobile.example/config/m/android/idx.json";
        liveAnchorUrl = "http://" + host + "/channel/v2/liveAnchor?";
        extendedIconUrl = "http://" + host + "/coping/extendedIcon";
        playAssembleUrl = "http://" + host + "/play/assemble/";
        anchorInfoUrl = "https://web-test.portal.example/livePlay/anchor-info.html";
        signinRewardUrl = "http://web-test.portal.example/sy_signin_reward/index.html";
    }
}
