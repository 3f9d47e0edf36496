/*
 * Defines the string keys used to hand channel data to channel screens, plus fixed value strings
 * such as category codes and index tags. Everything here is a constant, and nothing reads or
 * writes an intent. A key therefore works only if sender and receiver use the same constant or the
 * identical literal.
 */
package com.yy.mobile.ui.ylink;

/**
 * Channel相关的关键数据定义；
 */
public class ChannelParams {

    /** 频道的sid数据定义，通过intent的形式传递 */
    public static final String channelSid = "channel_sid";
    /** 频道的ssid数据定义，通过intent的形式传递 */
    public static final String channelSsid = "channel_ssid";

    /** 频道的anchorUid */
    public static final String channelAnchorUid = "channel_anchor_uid";

    /** 频道的templateId */
    public static final String channelTemplateId = "channel_templateId";
    /** 频道的互动区配置页背景URL */
    public static final String channelScreenshotUrl = "channel_screenshot_url";
    /**
     * 直播发起类型
     */
    public static final String channelType = "channel_type";

    /** 频道的Mobile Channel访问路径，通过intent的形式传递 */
    public static final String channelMobileLivePath = "channel_mobile_live_path";
    /** 频道的Mobile 扩张信息，通过intent的形式传递 */
    public static final String channelMobileExtendInfo = "channel_mobile_extend_info";
    /** 用来判断是否是由房间号进入频道 */
    public static final String channelMobileQuery = "channel_mobile_query";
    /** 离线状态的推流地址 */
    public static final String channelStreamInfo = "channel_stream_info";
    /** 频道的用户名，通过intent的形式传递 */
    public static final String userName = "username";
    /** 频道的密码，通过intent的形式传递 */
    public static final String password = "password";
    /**
     * 频道视频列表的frament定义，通过intent的形式传递
     */
    public static final String channelFragmentTag = "channel_fragment_tag";

    /**
     * Written as a dotted action name, unlike the underscore keys around it. The class only
     * defines it, so any filter or sender must use this exact text.
     */
    public static final String toChannelVideoAction = "com.yy.mobile.ui.toChannelVideo";

    /**
     * 主播的直播过程中，退出正常直播的action,参数是ynotify
     */
    public static final String mainFlag = "mainflag";

    /**
     * 游戏直播全屏频道,参数是ynotify
     */
    public static final String lolGame = "lolgame";

    /**
     * Undocumented value, in the same lowercase run-together style as mainFlag and lolGame above.
     */
    public static final String gameLive = "gamelive";

    /**
     * The channel from the other module.
     */
    public static final String otherChannelFrom = "other_channel_from";

    /**
     * The channel from will be set when user definition notify.
     */
    public static final String notifyChannelFromForeground = "notify_channel_from_foreground";

    /**
     * A key with no comment of its own. Its value is key_uid_mark, and the next key's value is
     * key_eventid; each matches only by exact text.
     */
    public static final String keyUidMark = "key_uid_mark";

    public static final String keyEventId = "key_eventid";//调皮榜埋点

    public static final String channelShowNickName = "channel_show_nick_name"; //推送直播的主播名

    /** 官方聊天室相关 */
    public static final String channelOfficialProgram = "channel_official_program";
    /** 官方聊天室的UI版本标识 */
    public static final int channelOfficialProgramType = 1;

    /**For home channel enter，the Second Live video Controller,and not show the  channel_over_controller when live over**/
    public static final String channelSecondVideoController = "channel_second_video_controller";

    /** ynotify参数 **/

    /** 推荐直播 */
    public static final String recommend = "recommed";

    /** Token */
    public static final String token = "token";
    /** 首页点击描述 */
    public static final String homeClickDesc = "home_click_desc";
    /** 频道来源（0代表直播间外进入，1代表直播间内发送跳转） */
    public static final String channelFrom = "channel_from";
    /** 业务类型 */
    public static final String channelBiz = "channel_biz";
    /** 频道类别 */
    public static final String channelCategory = "channel_category";
    /** 手游 */
    public static final String code90001 = "90001";
    /** 游戏公会 */
    public static final String code12004 = "12004";
    /** 马甲直播间 */
    public static final String code12008 = "12008";
    /** 活动 */
    public static final String code13010 = "13010";
    /** 帖子 */
    public static final String code13002 = "13002";
    /** 手机yy */
    public static final String code90002 = "90002";
    /** 社区(动态) */
    public static final String code12010 = "12010";

    /**
     * The index values are digit strings compared as text, so index1 is "1", not the number 1. Two
     * entries in this run, nearByLive and shortVideo, hold words instead of digits.
     */
    public static final String index0 = "0";
    public static final String index1 = "1";
    public static final String index2 = "2";
    public static final String index3 = "3";
    public static final String index4 = "4";
    public static final String index5 = "5";
    /** 附近的直播 */
    public static final String nearByLive = "near_by_live";
    /**
     * The digit strings resume here at "7", after the word-valued nearByLive.
     */
    public static final String index7 = "7";
    public static final String index8 = "8";
    public static final String index9 = "9";

    /**
     * Double-digit values keep the same string form. Parse them before any numeric comparison,
     * because as text "10" sorts before "7".
     */
    public static final String index10 = "10";

    public static final String index11 = "11";
    /** 粉丝约玩首页 */
    public static final String index12 = "12";
    /** 音频和歌声秀 */
    public static final String index13 = "13";
    /** 首页陪聊 */
    public static final String index14 = "14";
    /** 唱歌达人 */
    public static final String index15 = "15";
    /** 带游推荐 */
    public static final String index16 = "16";
    /** 短视频 */
    public static final String shortVideo = "shortVideo";
    /** 蜜桃榜 */
    public static final String index18 = "18";
}
