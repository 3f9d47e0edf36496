/*
 * Holds string keys for home actions, including navigation targets. Each constant's value is
 * spelled exactly like its name, including REQUST_SEARCH_HOT_KEY.
 */
package com.yy.mobile.plugin.homeapi;

public class HomeActionKeys {
    /**
     * These are compile-time constants, so Java copies their values into every class that uses
     * them. A changed value takes effect in a caller only after that caller is recompiled.
     */
    public static final String ACTION_KEY_NAVIGATION = "ACTION_KEY_NAVIGATION";

    public static final String TO_LIVE_PREVIEW_PAGE = "TO_LIVE_PREVIEW_PAGE";

    public static final String TO_PERSON_PAGE = "TO_PERSON_PAGE";
    public static final String TO_LOGIN = "TO_LOGIN";
    public static final String TO_LOGIN_FROM = "TO_LOGIN_FROM";
    public static final String TO_SUB_NAV = "TO_SUB_NAV";
    public static final String TO_CHANNEL = "TO_CHANNEL";
    public static final String TO_LIVING_MORE_PAGE = "TO_LIVING_MORE_PAGE";
    public static final String TO_JS_SUPPORTED_WEB_VIEW = "TO_JS_SUPPORTED_WEB_VIEW";

    public static final String TO_JS_SUPPORTED_WEB_VIEW_FULLSCREEN = "TO_JS_SUPPORTED_WEB_VIEW_FULLSCREEN";


    /**
     * All values in this class are distinct, so a key string matches exactly one constant; a new
     * key needs a value not already used here.
     */
    public static final String START_SEARCH = "START_SEARCH";
    public static final String LIVE_PLUGIN_CORE_SEND_STATIC = "LIVE_PLUGIN_CORE_SEND_STATIC";
    public static final String REQUEST_SUBSCRIBE = "REQUEST_SUBSCRIBE";
    public static final String SEND_SLIP_PARAM = "SEND_SLIP_PARAM";

    public static final String REQUEST_LOCATION = "REQUEST_LOCATION";
    public static final String LIVE_CORE_SEND_LIVE_UIDS = "LIVE_CORE_SEND_LIVE_UIDS";
    public static final String SEND_NOTICE_REQUEST = "SEND_NOTICE_REQUEST";
    public static final String LIVING_PAGER_FRAGMENT_RESUME = "LIVING_PAGER_FRAGMENT_RESUME";
    public static final String SET_HOME_LIVE_NEARBY_SELECTED_LOCATION = "SET_HOME_LIVE_NEARBY_SELECTED_LOCATION";

    public static final String REQUST_SEARCH_HOT_KEY = "REQUST_SEARCH_HOT_KEY";

    public static final String LOAD_PLUGIN_BY_ID = "LOAD_PLUGIN_BY_ID";

    public static final String GET_COST_STATIC_BEGIN = "GET_COST_STATIC_BEGIN";

    public static final String REQUEST_PERSONAL_CENTER_DATA = "REQUEST_PERSONAL_CENTER_DATA";
}
