/*
 * Holds the route strings the app navigates by. Most are paths of the form /Group/Name, some have
 * a third segment, and there is also the bare scheme name and one complete scheme link. Nothing
 * here builds or checks routes. The values are plain strings, so any lookup keyed on them matches
 * only the exact text, including case.
 */
package com.garvato.core;

public class RouteConstants {
    /**
     * Paths start with a slash and carry no scheme. webFeaturesUrl below shows the full link form:
     * scheme, then ://, then the path without its leading slash.
     */
    public static final String yy5LiveIndexHome = "/YY5LiveIndex/Home";
    public static final String nearbyHomeTab = "/Nearby/HomeTab";
    public static final String meHome = "/Me/Home";
    public static final String followHome = "/Follow/Home";
    public static final String tinyVideoHome = "/TinyVideo/Home";
    /**
     * Holds the same string as tinyVideoHome, so a lookup by value cannot tell which of the two
     * constants was used.
     */
    public static final String tinyVideoHomeAlias = "/TinyVideo/Home";
    public static final String tinyVideoMergeTab = "/TinyVideo/MergeTab";
    public static final String tinyVideoContainer = "/TinyVideo/Container";
    public static final String personalSettings = "/Personal/Settings";
    public static final String entranceMainActivity = "/Entrance/MainActivity";
    public static final String entranceRedirect = "/Entrance/Redirect";
    public static final String liveTemplate = "/Live/Template";
    public static final String loginMain = "/Login/Main";
    public static final String loginPhoneNum = "/Login/PhoneNum";
    public static final String nearbyHome = "/Nearby/Home";
    public static final String wolfGameHome = "/WolfGame/Home";
    public static final String payOneHall = "/PayOne/Hall";
    public static final String payOneRedirectHall = "/PayOne/RedirectHall";
    public static final String mediaTakePhoto = "/Media/TakePhoto";
    /**
     * The /TinyVideo routes are spread over the file. All share the /TinyVideo first segment, and
     * tinyVideoOpenShenqu's last segment alone starts in lowercase.
     */
    public static final String tinyVideoAttention = "/TinyVideo/Attention";
    public static final String tinyVideoSquare = "/TinyVideo/Square";
    public static final String tinyVideoShenqu = "/TinyVideo/Shenqu";
    public static final String tinyVideoMusic = "/TinyVideo/Music";
    public static final String tinyVideoSameCity = "/TinyVideo/SameCity";
    public static final String tinyVideoOpenShenqu = "/TinyVideo/openShenqu";
    public static final String tinyVideoTopicGroup = "/TinyVideo/TopicGroup";
    public static final String imGroupChatPaoSao = "/Im/GroupChatPaoSao";
    public static final String tinyVideoRecord = "/TinyVideo/Record";
    public static final String messageCenterMainPage = "/MessageCenter/MessageMainPage";
    public static final String webFeatures = "/Web/Features";
    /**
     * A complete link rather than a path: the scheme, then the webFeatures path, then a url query
     * parameter. That parameter's value is percent-encoded so the nested address stays a single
     * parameter value.
     */
    public static final String webFeaturesUrl = "garvato://Web/Features?url=https%3A%2F%2Fwap.site.example%2Fyue";
    public static final String makeFriendsVoiceRoom = "/MakeFriends/VoiceRoom";
    public static final String gameTemplateLotteryDraw = "/GameTemplate/LotteryDraw";
    /**
     * The first segment here is /Gallary, while the photo routes further down use lowercase
     * /gallery. Because matching is by exact string, these are separate groups.
     */
    public static final String galleryPreview = "/Gallary/Preview";
    public static final String shenquFollower = "/Shenqu/Follower";
    public static final String qrcodeScan = "/Qrcode/scan";
    public static final String aggregationPageGame = "/AggregationPage/Game";
    /**
     * jump to publish page
     */
    public static final String momentPublish = "/Moment/Publish";
    /**
     * momentList, momentPage and momentListNew carry no comment, but like the documented moment
     * routes they share the /Moment group.
     */
    public static final String momentList = "/Moment/List";
    public static final String momentPage = "/Moment/Page";
    /**
     * Has three segments with an upper-case last one. It begins with the whole of momentList's
     * value, which matters to any prefix-based match.
     */
    public static final String momentListNew = "/Moment/List/NEW";
    /**
     * jump to refer page
     */
    public static final String momentRefer = "/Moment/Refer";
    /**
     * jump to share page
     */
    public static final String momentShare = "/Moment/Share";
    /**
     * jump to blog detail page
     */
    public static final String momentDetail = "/Moment/Detail";
    /**
     * jump to moment comment or reply page
     */
    public static final String momentCommentOrReply = "/Moment/CommentOrReply";
    /**
     * jump to player page
     */
    public static final String momentVideoPlay = "/Moment/VideoPlay";
    public static final String mobileLivePreViewPage = "/MobileLive/PreViewPage";

    /**
     * webview activity
     */
    public static final String webView = "/Web/View";

    public static final String userView = "/User/View";

    public static final String userFragment = "/User/Fragment";
    /**
     * GarvaTo scheme
     */
    public static final String scheme = "garvato";

    /**
     * A second /Im path alongside imGroupChatPaoSao above.
     */
    public static final String imGreetingMsgSetting = "/Im/GreetingMsgSetting";
    //推广相关路由
    /**直播里面的弹层，弹层数据*/
    public static final String onepieceLiveTuiguangPopupComponent="/onepiece/LiveTuiguangPopupComponent";
    /**微小店主页面*/
    public static final String onepiecePromoteFragment="/onepiece/PromoteFragment";
    /**微小店直播tab，里面放置多个数据tab*/
    public static final String onepieceLivePromoteFragment="/onepiece/LivePromoteFragment";
    /**主播端直播间产品列表*/
    public static final String onepieceSpreadAnchorProductListComponent="/onepiece/SpreadAnchorProductListComponent";
    /**带货页页面*/
    public static final String onepieceOutdoorAdFragment="/onepiece/OutdoorAdFragment";
    /**个人中心用户信息activity*/
    public static final String onepieceUserInfoActivity="/onepiece/OnepieceUserInfoActivity";

    /**
     * Part of the lowercase /onepiece group, whose first segment differs in case from most groups
     * here, such as /Discovery.
     */
    public static final String onepieceSubscribedShopFragment="/onepiece/SubscribedShopFragment";
    //onepiece end

    /**首页-红包雨*/
    public static final String discoveryRedPacketHome = "/Discovery/RedPacketHome";
    /**红包雨我的页面 - 我的红包*/
    public static final String moreRedPacketHome = "/More/RedPacketHome";
    /**首页-调皮广场*/
    public static final String discoveryPvpSquare = "/Discovery/PvpSquare";

    /**插件桥接入口*/
    public static final String pluginBridgeEntry="/PluginBridge/Entry";

    /**get Mission Data by uid */
    public static final String discoveryMissionQuizList = "/Discovery/MissionQuizList";
    /**微聊页面*/
    public static final String liveChatListAssistant = "/Live/ChatListAssistant";

    /**
     * 相册
     */
    public static final String galleryPhotoUploadPreviewActivity = "/gallery/PhotoUploadPreviewActivity";//预览上传图片
    public static final String galleryPhotoPickActivity = "/gallery/PhotoPickActivity";//图片选择
    public static final String commonPhotoDisplayActivity = "/common/PhotoDisplayActivity";//统一twitter 和 preview图片查看器
    public static final String followNotLivingDetail="/Follow/NotLivingDetail";
    public static final String voiceRoomHome="/VoiceRoom/Home";

    /**
     * A third path in the /Entrance group, with entranceMainActivity and entranceRedirect.
     */
    public static final String entranceFragment = "/Entrance/Fragment";

    /**
     * Live模块用于测试其他模块依赖的服务接口
     */
    public static final String testLive = "/test/live";
    /**
     * Extends testLive's value by one segment, so testLive's value is a prefix of this one.
     */
    public static final String testLiveService = "/test/live/service";

    /**
     * These /PersonalCenter paths are distinct from personalSettings, which uses the /Personal
     * group.
     */
    public static final String personalCenterSetting = "/PersonalCenter/Setting";
    public static final String personalCenterSubscribeYFriend = "/PersonalCenter/SubscribeYFriend";
    public static final String personalCenterSubscribe = "/PersonalCenter/Subscribe";
    public static final String personalCenterEditHead = "/PersonalCenter/EditHead";
    public static final String personalCenterHistory = "/PersonalCenter/History";
    public static final String personalCenterRecord = "/PersonalCenter/Record";
    public static final String personalCenterFeedback = "/PersonalCenter/Feedback";
    /**
     * Differs from personalCenterFeedback above: this path ends in Feed_Back, not Feedback. The
     * two constant names differ only by a capital B, so pick the constant by its value.
     */
    public static final String personalCenterFeedBack = "/PersonalCenter/Feed_Back";
    public static final String personalCenterMyFans = "/PersonalCenter/MyFans";

    /**
     * 直播顶部搜索列表页
     */
    public static final String searchTab = "/Search/Tab";
    /**
     * Both of these extend searchTab's path by one segment.
     */
    public static final String searchTabGame = "/Search/Tab/Game";//游戏
    public static final String searchTabRecommend = "/Search/Tab/Recommend";//发现

    /**
     * 打开礼物列表
     */
    public static final String giftSend = "/Gift/Send";

    /**
     * The queue paths have three segments. The two UserInfo paths that follow sit under different
     * first segments, /SecondVideo and /MeipaiSecondVideo.
     */
    public static final String tinyVideoQueueDefault = "/TinyVideo/Queue/Default";
    public static final String tinyVideoQueuePersonal = "/TinyVideo/Queue/Personal";
    public static final String secondVideoUserInfoDefault = "/SecondVideo/UserInfo/Default";
    public static final String meipaiSecondVideoUserInfoMeipai = "/MeipaiSecondVideo/UserInfo/Meipai";
}
