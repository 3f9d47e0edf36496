/*
 * Translates channel session, mic-queue and bulletin callbacks from the yyproto SDK into app-level
 * event objects and sends each one to every registered EventBus. Each handler drops a null
 * callback, usually with a log line. It then copies the fields it needs, decoding byte-array
 * reasons and converting user, role, channel and property structures through the private
 * converters, and hands the result to rxBusPost. The shared state is the bus list, which addBus
 * and remove edit, and a lazily built throttled stream that limits online-count posts to one per
 * two-second window. A join result also updates the global FlowChannelManager state before its
 * event goes out.
 */
package com.yy.mobile.sdkwrapper.yylive;

import android.os.Looper;
import android.support.annotation.NonNull;
import android.util.SparseArray;

import com.yy.mobile.YYHandler;
import com.yy.mobile.EventBus;
import com.yy.mobile.bizmodel.live.MsgResProps;
import com.yy.mobile.bizmodel.live.ChannelInfo;
import com.yy.mobile.bizmodel.live.UserInfo;
import com.yy.mobile.bizmodel.live.ChannelRole;
import com.yy.mobile.sdkwrapper.flowmanagement.base.channel.FlowChannelManager;
import com.yy.mobile.sdkwrapper.flowmanagement.base.channel.FlowChannelState;
import com.yy.mobile.sdkwrapper.yylive.event.ChannelAdminEvent;
import com.yy.mobile.sdkwrapper.yylive.event.BulletinUpdateEvent;
import com.yy.mobile.sdkwrapper.yylive.event.FolderChangeEvent;
import com.yy.mobile.sdkwrapper.yylive.event.ChannelMemberUpdateEvent;
import com.yy.mobile.sdkwrapper.yylive.event.UserSpeakableEvent;
import com.yy.mobile.sdkwrapper.yylive.event.CommonAuthEvent;
import com.yy.mobile.sdkwrapper.yylive.event.SubChannelInfoEvent;
import com.yy.mobile.sdkwrapper.yylive.event.ChannelTextSetEvent;
import com.yy.mobile.sdkwrapper.yylive.event.VoiceTextDisableEvent;
import com.yy.mobile.sdkwrapper.yylive.event.JoinResultEvent;
import com.yy.mobile.sdkwrapper.yylive.event.JoinTimeoutEvent;
import com.yy.mobile.sdkwrapper.yylive.event.SubChannelKickoffEvent;
import com.yy.mobile.sdkwrapper.yylive.event.KickoffEvent;
import com.yy.mobile.sdkwrapper.yylive.event.MicEvent;
import com.yy.mobile.sdkwrapper.yylive.event.MicHostEvent;
import com.yy.mobile.sdkwrapper.yylive.event.MicSpeakEvent;
import com.yy.mobile.sdkwrapper.yylive.event.MicOrderEvent;
import com.yy.mobile.sdkwrapper.yylive.event.MicUpdateEvent;
import com.yy.mobile.sdkwrapper.yylive.event.MicUpdateWrapEvent;
import com.yy.mobile.sdkwrapper.yylive.event.MicOnlineEvent;
import com.yy.mobile.sdkwrapper.yylive.event.MicPlaceEvent;
import com.yy.mobile.sdkwrapper.yylive.event.MicSeatEvent;
import com.yy.mobile.sdkwrapper.yylive.event.MicLimitEvent;
import com.yy.mobile.sdkwrapper.yylive.event.MicFreeEvent;
import com.yy.mobile.sdkwrapper.yylive.event.MicEmptyEvent;
import com.yy.mobile.sdkwrapper.yylive.event.MicStateEvent;
import com.yy.mobile.sdkwrapper.yylive.event.MicTypeEvent;
import com.yy.mobile.sdkwrapper.yylive.event.MicInviteEvent;
import com.yy.mobile.sdkwrapper.yylive.event.MicHandoverEvent;
import com.yy.mobile.sdkwrapper.yylive.event.MicQueueEvent;
import com.yy.mobile.sdkwrapper.yylive.event.MicCancelEvent;
import com.yy.mobile.sdkwrapper.yylive.event.MicRevokeEvent;
import com.yy.mobile.sdkwrapper.yylive.event.MicKickEvent;
import com.yy.mobile.sdkwrapper.yylive.event.MicLockEvent;
import com.yy.mobile.sdkwrapper.yylive.event.MicSwitchEvent;
import com.yy.mobile.sdkwrapper.yylive.event.MultiKickNotifyEvent;
import com.yy.mobile.sdkwrapper.yylive.event.MultiKickEvent;
import com.yy.mobile.sdkwrapper.yylive.event.OnlineStatEvent;
import com.yy.mobile.sdkwrapper.yylive.event.OnlineUserEvent;
import com.yy.mobile.sdkwrapper.yylive.event.OneChatAuthEvent;
import com.yy.mobile.sdkwrapper.yylive.event.OneChatEvent;
import com.yy.mobile.sdkwrapper.yylive.event.TuoRenEvent;
import com.yy.mobile.sdkwrapper.yylive.event.UserChatCtrlEvent;
import com.yy.mobile.sdkwrapper.yylive.event.UInfoEvent;
import com.yy.mobile.sdkwrapper.yylive.event.ChatHistoryEvent;
import com.yy.mobile.sdkwrapper.yylive.event.ChannelTextEvent;
import com.yy.mobile.sdkwrapper.yylive.event.OperResEvent;
import com.yy.mobile.sdkwrapper.yylive.event.ChatSendFeedbackEvent;
import com.yy.mobile.sdkwrapper.yylive.event.UserPermUpdateEvent;
import com.yy.mobile.sdkwrapper.yylive.event.ChannelInfoEvent;
import com.yy.mobile.sdkwrapper.yylive.event.SubChAdminListEvent;
import com.yy.mobile.sdkwrapper.yylive.event.SubChDisableEvent;
import com.yy.mobile.sdkwrapper.yylive.event.UInfoPageEvent;
import com.yy.mobile.sdkwrapper.yylive.event.BulletinEvent;
import com.yy.mobile.sdkwrapper.yylive.event.UserInfoChangedEvent;
import com.yy.mobile.sdkwrapper.yylive.event.UserPermResEvent;
import com.yy.mobile.sdkwrapper.yylive.event.ChannelRolersEvent;
import com.yy.mobile.util.log.LogUtil;
import com.yy.mobile.util.RxUtils;
import com.yyproto.outlet.ProtoEvent;
import com.yyproto.outlet.SessEvent;
import com.yyproto.outlet.MicEvents;
import com.yyproto.outlet.MobileProto;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class LiveHandler extends YYHandler {

    /**
     * Log tag used by every handler here and also given to the Rx error consumer of the
     * online-stat stream.
     */
    private static final String TAG = "LiveHandler";
    /**
     * Target buses for rxBusPost, kept in insertion order and without duplicates by addBus; every
     * event reaches the buses in this order.
     */
    private final List<EventBus> mBusList = new ArrayList<>();

    /**
     * Package-private constructor that hands the looper to YYHandler. The bus list starts empty,
     * so nothing is delivered until addBus is called.
     */
    LiveHandler(@NonNull Looper looper) {
        super(looper);
        mBusList.clear();
    }

    /**
     * contains compares with equals, so adding the same or an equal bus twice leaves a single
     * entry and that bus receives each event only once.
     */
    public void addBus(@NonNull EventBus bus) {
        if (!mBusList.contains(bus)) {
            mBusList.add(bus);
        }
    }

    /**
     * Removing a bus that was never added does nothing; once removed, a bus gets none of the
     * events posted afterwards.
     */
    public void remove(@NonNull EventBus bus) {
        if (mBusList.contains(bus)) {
            mBusList.remove(bus);
        }
    }

    /**
     * On success the flow state becomes JOINED and on failure LEAVED. This happens before the
     * event is posted, so a subscriber that reads FlowChannelManager while handling
     * JoinResultEvent already sees the new state.
     */
    @MessageHandler(message = 20001)
    public void onJoin(SessEvent.JoinRes et) {
        if (null == et) {
            LogUtil.info(TAG, "onJoin et=null");
            return;
        }

        LogUtil.info(TAG,
                  "[ChannelLinkCoreImp Response] => [onJoin] topAsid: " + et.topAsid + " topSid: " + et.topSid + " subSid: " +
                  et.subSid + " isSuc: " + et.success + " errId: " + et.errId);
        FlowChannelManager.getInstance().setState(et.success ? FlowChannelState.JOINED : FlowChannelState.LEAVED, "join result");
        // The ids go in twice, once through the getters and once from the raw topSid and subSid
        // fields, and the last constructor argument is left null.
        rxBusPost(new JoinResultEvent(et.getTopSid(), et.getSubSid(), et.getContext(), et.success, et.errId, et.topSid, et.subSid, null));
    }

    /**
     * 进入超时
     */
    @MessageHandler(message = 30004)
    public void onJoinChannelTimeout(ProtoEvent.Timeout et) {
        // A null timeout is logged and ignored, so no JoinTimeoutEvent can come from it.
        if (null == et) {
            LogUtil.info(TAG, "onJoinChannelTimeout et=null");
            return;
        }

        LogUtil.info(TAG, "[ChannelLinkCoreImp Response] => [onJoinChannelTimeout] onTimeout et.context = " + et.context);
        // Only timeouts whose context is "app_join" (the bytes join sends) count as a join
        // timeout; other timeouts are only logged. A null context throws here.
        if ("app_join".equals(new String(et.context))) {
            // The event carries no fields, so subscribers learn only that a join attempt timed
            // out, not which channel it was for.
            JoinTimeoutEvent event = new JoinTimeoutEvent();
            rxBusPost(event);
        }
    }

    /**
     * onChangeFolder ，改变子频道
     */
    @MessageHandler(message = 20039)
    public void onChangeFolder(SessEvent.ChangeFolderRes et) {
        if (null == et) {
            LogUtil.info(TAG, "ETChangeFolderRes et=null");
            return;
        }

        LogUtil.info(TAG,
                  "[ChannelLinkCoreImp Response] => [onChangeFolder] " + et.toString() + " topsid = " + et.getTopSid() +
                  " subsid = " + et.subSid);

        // Both the previous and the new sub-channel id are passed, so listeners can tell which
        // sub-channel was left. The success flag is passed as is, so a failed change still posts
        // an event.
        FolderChangeEvent event = new FolderChangeEvent(et.getTopSid(), et.getSubSid(), et.getContext(), et.success, et.prevSubSid, et.subSid);
        rxBusPost(event);


    }

    /**
     * 拖人
     */
    @MessageHandler(message = 20014)
    public void onTuoRen(SessEvent.TuoRen et) {
        if (et == null) {
            LogUtil.info(TAG, "onTuoRen et=null");
            return;
        }

        // Carries the acting admin, the moved uid and the target sid unchanged. Unlike most
        // handlers here, nothing is logged for a valid event.
        TuoRenEvent event = new TuoRenEvent(et.getTopSid(), et.getSubSid(), et.getContext(), et.admin, et.uid, et.toSid);
        rxBusPost(event);


    }

    /**
     * 子频道信息
     */
    @MessageHandler(message = 20015)
    public void onSubChInfo(SessEvent.SubChInfoRes et) {
        // A response without an info array is treated as absent and nothing is posted.
        // convertChannelInfo relies on this check because it loops over the array without its own
        // null test.
        if (et == null || et.infos == null) {
            LogUtil.info(TAG, "onSubChInfo et=null");
            return;
        }
        LogUtil.info(TAG, "onSubChInfo length = " + et.infos.length);
        SubChannelInfoEvent event =
                new SubChannelInfoEvent(et.getTopSid(), et.getSubSid(), et.getContext(), convertChannelInfo(et.infos));
        rxBusPost(event);


    }

    /**
     * 频道信息
     */
    @MessageHandler(message = 20011)
    public void onChannelInfo(SessEvent.ChannelInfoRes et) {
        // As in onSubChInfo, a null info array is treated like a null event, and nothing is posted.
        if (et == null || et.infos == null) {
            LogUtil.info(TAG, "onChannelInfo et=null");
            return;
        }

        LogUtil.info(TAG, "onChannelInfo  length = " + et.infos.length);

        ChannelInfoEvent event = new ChannelInfoEvent(et.getTopSid(), et.getSubSid(), et.getContext(), convertChannelInfo(et.infos));
        rxBusPost(event);

    }

    /**
     * 文字消息
     */
    @MessageHandler(message = 20003)
    public void onChanText(SessEvent.ChanText et) {
        if (null == et) {
            LogUtil.info(TAG, "onChanText etSessOnText=null");
            return;
        }

        // Sender uid, nick, text, send time and extInfo are handed to the event constructor
        // unchanged, with no checks on the individual fields.
        ChannelTextEvent event = new ChannelTextEvent(et.getTopSid(), et.getSubSid(), et.getContext(),
                                                      et.fromUid, et.nick, et.text, et.sendTime, et.extInfo);
        rxBusPost(event);

    }

    @MessageHandler(message = 20067)
    public void onGetTextChatHistoryRes(SessEvent.HistoryTextChatRes et) {
        if (null == et) {
            LogUtil.info(TAG, "onGetTextChatHistoryRes ETSessHistoryTextChatRes=null");
            return;
        }

        // The list is always created, so a response whose chats are null or empty still posts a
        // ChatHistoryEvent, with zero items, rather than being skipped.
        List<ChatHistoryEvent.ChatHistoryItem> items = new ArrayList<>();
        if (et.chats != null && !et.chats.isEmpty()) {
            for (SessEvent.TextChatItem historyItem : et.chats) {
                // Each SDK chat item is copied field by field into a new item, keeping the SDK
                // order: three chats in give three items out, in the same sequence.
                ChatHistoryEvent.ChatHistoryItem item = new ChatHistoryEvent.ChatHistoryItem();
                item.nick = historyItem.nick;
                item.uid = historyItem.uid;
                item.text = historyItem.text;
                item.sendTime = historyItem.sendTime;
                item.extInfo = historyItem.extInfo;
                items.add(item);
            }
        }

        ChatHistoryEvent event = new ChatHistoryEvent(et.getTopSid(), et.getSubSid(), et.getContext(), items);
        rxBusPost(event);


    }

    /**
     * 聊天消息发送反馈
     */
    @MessageHandler(message = 20030)
    public void onChatSendMessageFeedback(SessEvent.ChatSendFeedback et) {
        if (null == et) {
            LogUtil.info(TAG, "onChatSendMessageFeedback et=null");
            return;
        }

        // convertMsgResProps never returns null, because missing extProps become an empty property
        // map, so the feedback event always has a props object.
        ChatSendFeedbackEvent event = new ChatSendFeedbackEvent(et.getTopSid(), et.getSubSid(), et.getContext(),
                                                                et.result, et.uid, et.text, et.reason, convertMsgResProps(et.extProps));
        rxBusPost(event);
    }

    /**
     * 当前频道多终端踢出通知
     */
    @MessageHandler(message = 20018)
    public void onCurrentMultiKickNotify(SessEvent.MultiKickNtf et) {
        // The reason defaults to the empty string so neither the log nor the event gets null. When
        // bytes are present they are decoded with the platform default charset.
        String reason = "";

        if (null == et) {
            LogUtil.info(TAG, "onCurrentMultiKickNotify kickNtf=null");
            return;
        }

        if (et.reason != null) {
            reason = new String(et.reason);
        }

        LogUtil.info(TAG, " onCurrentMultiKickNotify reason = " + reason);

        MultiKickNotifyEvent event = new MultiKickNotifyEvent(et.getTopSid(), et.getSubSid(), et.getContext(),
                                                              et.admin, et.uid, et.secs, reason);
        rxBusPost(event);


    }

    /**
     * 指定多终端踢出
     */
    @MessageHandler(message = 20017)
    public void onMultiKick(SessEvent.MultiKick et) {
        if (null == et) {
            LogUtil.info(TAG, "onCurrentMultiKick kick=null");
            return;
        }

        MultiKickEvent event = new MultiKickEvent(et.getTopSid(), et.getSubSid(), et.getContext(),
                                                  et.uid, et.result);
        rxBusPost(event);

    }

    /**
     * 踢出
     */
    @MessageHandler(message = 20016)
    public void onETSessKickoff(SessEvent.Kickoff et) {
        // Same empty-string default and default-charset decoding for the reason as in the
        // multi-kick notice above.
        String reason = "";

        if (null == et) {
            LogUtil.info(TAG, "onETSessKickoff et=null");
            return;
        }

        if (et.reason != null) {
            reason = new String(et.reason);
        }

        LogUtil.info(TAG,
                  "onETSessKickoff uid " + et.uid + " topSid " + et.getTopSid() + " sid " + et.sid + " amdin " +
                  et.admin + " toCh " + et.toCh + " reason " + reason + " et.kickType " + et.kickType + " et.secs " +
                  et.secs);

        // Besides the admin and the kicked uid, the event carries the source sid, the destination
        // channel, the kick type and secs, all passed unchanged.
        KickoffEvent event = new KickoffEvent(et.getTopSid(), et.getSubSid(), et.getContext(),
                                              et.admin, et.uid, et.sid, et.toCh, et.kickType, et.secs, reason);
        rxBusPost(event);

    }

    /**
     * 子频道踢出通知
     */
    @MessageHandler(message = 20050)
    public void onKickoffSubChannel(SessEvent.KickoffSubChannel et) {
        // The reason defaults to empty here as well; the kick also carries the sub-channel the
        // user was removed from and the one given as toSubSid.
        String reason = "";

        if (null == et) {
            LogUtil.info(TAG, "onKickoffSubChannel et=null");
            return;
        }

        if (et.reason != null) {
            reason = new String(et.reason);
        }

        LogUtil.info(TAG,
                  "onKickoffSubChannel mBeKicked " + et.beKicked + " topSid " + et.topSid + " subSid" + et.subSid +
                  " mAdmin " + et.admin + " toSubSid " + et.toSubSid + " reason " + reason + " et.secs " + et.secs);

        SubChannelKickoffEvent event = new SubChannelKickoffEvent(et.getTopSid(), et.getSubSid(), et.getContext(),
                                                                  et.admin, et.beKicked, et.subSid, et.toSubSid, et.secs, reason);
        rxBusPost(event);


    }

    /**
     * 在线频道状态
     */
    @MessageHandler(message = 20006)
    public void onLineStat(SessEvent.OnlineStat et) {
        if (null == et) {
            LogUtil.info(TAG, "onLineStat et=null");
            return;
        }
        // The stream is built on the first online-stat message only. Flowable.create runs the
        // subscribe callback inside subscribe() with no scheduler switch before it, so emitter is
        // already set when this block ends, and the onNext below never sees null.
        if (emitter == null) {
            // DROP discards stats the downstream has not requested, and throttleLast keeps only
            // the newest stat of each 2000 ms window. For example, stats arriving at 0, 500 and
            // 1500 ms of one window lead to a single post, of the 1500 ms stat, when that window
            // closes.
            Flowable.create(new FlowableOnSubscribe<SessEvent.OnlineStat>() {
                @Override
                public final void subscribe(FlowableEmitter<SessEvent.OnlineStat> flowableEmitter) {
                    emitter = flowableEmitter;
                }
            }, BackpressureStrategy.DROP)
                    .throttleLast(ON_LINE_VIEWER_CHANGE_INTERVAL, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<SessEvent.OnlineStat>() {
                        @Override
                        public final void accept(SessEvent.OnlineStat onLineStatus) throws Exception {

                            // Runs on the scheduler throttleLast uses by default, RxJava's
                            // computation scheduler, not on this handler's looper, so
                            // OnlineStatEvent reaches the buses from that thread.
                            OnlineStatEvent event =
                                    new OnlineStatEvent(onLineStatus.getTopSid(), onLineStatus.getSubSid(), onLineStatus.getContext(),
                                                        onLineStatus.onlineCount, onLineStatus.subOnlineCounts, onLineStatus.userCount, onLineStatus.guestCount);
                            rxBusPost(event);

                        }
                    }, RxUtils.errorConsumer(TAG));
        }
        // Every stat is pushed into the stream. This method never calls rxBusPost itself; posting
        // is left to the throttled subscriber.
        emitter.onNext(et);
    }

    /**
     * 用户频道文字聊天设置
     */
    @MessageHandler(message = 20040)
    public void onUserChatCtrl(SessEvent.UserChatCtrl et) {
        if (null == et) {
            LogUtil.info(TAG, "onUserChatCtrl et=null");
            return;
        }

        LogUtil.info(TAG,
                  "onUserChatCtrl mTopSid = " + et.topSid + " mSubSid = " + et.subSid + " mUid = " + et.uid +
                  " mDisableAllText = " + et.disableAllText + " mDisableText = " + et.disableText + " mDisableVisitorText = " +
                  et.disableVisitorText + " mDisableVoice = " + et.disableVoice);

        // The ids appear twice, from the getters and from the raw fields, next to the per-user
        // text flag, the voice flag, the admin, and the channel-wide and visitor text flags.
        UserChatCtrlEvent event = new UserChatCtrlEvent(et.getTopSid(), et.getSubSid(), et.getContext(),
                                                        et.uid, et.topSid, et.subSid, et.disableText, et.disableVoice, et.admin, et.disableAllText, et.disableVisitorText);
        rxBusPost(event);


    }

    /**
     * 文字/语音聊天禁制通知
     */
    @MessageHandler(message = 20041)
    public void onDisableVoiceText(SessEvent.DisableVoiceText et) {
        if (null == et) {
            LogUtil.info(TAG, "onDisableVoiceText et=null");
            return;
        }

        // A null reason becomes an empty string. The log line below leaves the reason out, while
        // the event carries it.
        String reason = "";
        if (et.reason != null) {
            reason = new String(et.reason);
        }

        LogUtil.info(TAG,
                  "onDisableVoiceText mTopSid = " + et.topSid + " mSubSid = " + et.subSid + " mUid = " + et.uid +
                  " mAdmin =" + et.admin + " mType = " + et.type + " mDisable = " + et.disable);

        VoiceTextDisableEvent event = new VoiceTextDisableEvent(et.getTopSid(), et.getSubSid(), et.getContext(),
                                                                et.admin, et.uid, et.topSid, et.subSid, et.type, et.disable, reason);
        rxBusPost(event);
    }

    /**
     * 设置频道文字
     */
    @MessageHandler(message = 20042)
    public void onSetChannelText(SessEvent.SetChannelText et) {
        if (null == et) {
            LogUtil.info(TAG, "onSetChannelText et=null");
            return;
        }

        LogUtil.info(TAG,
                  "onSetChannelText mTopSid = " + et.topSid + " mSubSid = " + et.subSid + " mAdmin =" + et.admin +
                  " mStatus = " + et.status);


        ChannelTextSetEvent event = new ChannelTextSetEvent(et.getTopSid(), et.getSubSid(), et.getContext(),
                                                            et.admin, et.topSid, et.subSid, et.status);
        rxBusPost(event);
    }

    /**
     * 设置用户是否可发言
     */
    @MessageHandler(message = 20043)
    public void onSetUserSpeakable(SessEvent.SetUserSpeakable et) {
        if (null == et) {
            LogUtil.info(TAG, "onSetUserSpeakable et=null");
            return;
        }

        // uids is passed as given, so one event can name several users, together with the
        // speakable flag and both channel ids.
        UserSpeakableEvent event = new UserSpeakableEvent(et.getTopSid(), et.getSubSid(), et.getContext(),
                                                          et.admin, et.uids, et.topSid, et.speakable, et.subSid);
        rxBusPost(event);

    }

    /**
     * 频道角色通知
     */
    @MessageHandler(message = 20045)
    public void onChannelRolers(SessEvent.ChannelRolers et) {
        if (null == et) {
            LogUtil.info(TAG, "onChannelRolers et=null");
            return;
        }


        // A null roler list is logged as size 0; convertChannelRole turns it into an empty list.
        LogUtil.info(TAG,
                  "ETSessChannelRolers mTopSid =" + et.topSid + " mUid = " + et.uid +
                  " mRolers.size = " + (et.rolers == null ? 0 : et.rolers.size()));

        ChannelRolersEvent event =
                new ChannelRolersEvent(et.getTopSid(), et.getSubSid(), et.getContext(), et.uid, et.topSid, convertChannelRole(et.rolers));
        rxBusPost(event);

    }

    /**
     * 更新频道管理成员
     */
    @MessageHandler(message = 20044)
    public void onUpdateChanelMember(SessEvent.UpdateChanelMember et) {
        if (null == et) {
            LogUtil.info(TAG, "onUpdateChanelMember et=null");
            return;
        }

        LogUtil.info(TAG,
                  "ETSessUpdateChanelMember mTopSid = " + et.topSid + " mSubSid = " + et.subSid + " mAdmin =" + et.admin +
                  " mUid = " + et.uid + " mRoler = " + et.roler + " mOp = " + et.op);

        // roler and op go through as raw values; this handler does not interpret which role
        // changed or what the operation was.
        ChannelMemberUpdateEvent event = new ChannelMemberUpdateEvent(et.getTopSid(), et.getSubSid(), et.getContext(),
                                                                      et.admin, et.uid, et.topSid, et.subSid, et.roler, et.op);
        rxBusPost(event);

    }


    /**
     * 管理员变更通知
     */
    @MessageHandler(message = 20057)
    public void onPushChannelAdmin(SessEvent.PushChannelAdmin et) {
        if (null == et) {
            LogUtil.info(TAG, "onPushChannelAdmin et=null");
            return;
        }

        // The update list is built only when debug-level logging is enabled. A null updates
        // array is logged as 0.
        if (!LogUtil.isAboveDebugLevel()) {
            LogUtil.debug(TAG, "onPushChannelAdmin updates size = " + (et.updates == null ? 0 : et.updates.length) +
                           " remove = " + Arrays.toString(et.removes));
        }

        // removes is passed as the raw array, while updates go through convertUserStruct, which
        // turns a null array into an empty list.
        ChannelAdminEvent event = new ChannelAdminEvent(et.getTopSid(), et.getSubSid(), et.getContext(),
                                                        et.topSid, et.removes, convertUserStruct(et.updates));
        rxBusPost(event);


    }

    /**
     * 子频道的管理员列表
     */
    @MessageHandler(message = 20058)
    public void onSubChAdminList(SessEvent.SubChAdminList et) {
        if (null == et) {
            LogUtil.info(TAG, "onSubChAdminList et=null");
            return;
        }

        LogUtil.info(TAG, "onSubChAdminList topSid = " + et.topSid + " et.admin = " +
                       (et.admins == null ? 0 : et.admins.size()));

        // admins is passed unchanged and may be null, unlike the converted lists in other events;
        // in that case the log above counts it as 0.
        SubChAdminListEvent event = new SubChAdminListEvent(et.getTopSid(), et.getSubSid(), et.getContext(), et.topSid, et.admins);
        rxBusPost(event);


    }

    /**
     * 频道管理员列表
     */
    @MessageHandler(message = 20048)
    public void onAdminList(SessEvent.AdminList et) {
        if (null == et) {
            LogUtil.info(TAG, "onAdminList et=null");
            return;
        }

        // This handler only logs and posts no event. A null admins array is logged as 0.
        LogUtil.info(TAG, "onSubChAdminList topSid = " + et.topSid + " et.admin = " +
                       (et.admins == null ? 0 : et.admins.length));
    }

    /**
     * 更新麦序
     */
    @MessageHandler(message = 20002)
    public void onUpdateMaixu(MicEvents.MaixuUpdate et) {
        // Null mic updates are logged and dropped; every other update ends as exactly one
        // MicUpdateWrapEvent.
        if (null == et) {
            LogUtil.info(TAG, "onUpdateMaixu et=null");
            return;
        }

        LogUtil.info(TAG,
                  "[onUpdateMaixu]=>[micList] et.micEvtType() = " + et.micEvtType() +
                  " et.channel_id = " + et.channelId);

        // A plain MicUpdateEvent is the fallback: it is the one posted when the update matches
        // none of the subtypes tested below.
        MicUpdateEvent event = new MicUpdateEvent(et.getTopSid(), et.getSubSid(), et.getContext(),
                                                  et.channelId, et.topSid, et.admin, et.micList);


        // The chain is tested in order and the first matching subtype wins, so an update that is
        // an instance of two listed types gets the earlier branch's event, and MicCommon is tested
        // last. Each branch adds the subtype's own fields to the shared channelId, topSid, admin
        // and micList.
        if (et instanceof MicEvents.MicRevoke) {
            event = new MicRevokeEvent(et.getTopSid(), et.getSubSid(), et.getContext(),
                                       et.channelId, et.topSid, et.admin, et.micList);
        } else if (et instanceof MicEvents.MicPlace) {
            event = new MicPlaceEvent(et.getTopSid(), et.getSubSid(), et.getContext(),
                                      et.channelId, et.topSid, et.admin, et.micList,
                                      ((MicEvents.MicPlace) et).uid, ((MicEvents.MicPlace) et).position);
        } else if (et instanceof MicEvents.MicQueue) {
            event = new MicQueueEvent(et.getTopSid(), et.getSubSid(), et.getContext(),
                                      et.channelId, et.topSid, et.admin, et.micList,
                                      ((MicEvents.MicQueue) et).uid, ((MicEvents.MicQueue) et).index);
        } else if (et instanceof MicEvents.MicOrder) {
            event = new MicOrderEvent(et.getTopSid(), et.getSubSid(), et.getContext(),
                                      et.channelId, et.topSid, et.admin, et.micList,
                                      ((MicEvents.MicOrder) et).uids);
        } else if (et instanceof MicEvents.MicHost) {
            event = new MicHostEvent(et.getTopSid(), et.getSubSid(), et.getContext(),
                                     et.channelId, et.topSid, et.admin, et.micList,
                                     ((MicEvents.MicHost) et).uid);
        } else if (et instanceof MicEvents.MicSpeak) {
            event = new MicSpeakEvent(et.getTopSid(), et.getSubSid(), et.getContext(),
                                      et.channelId, et.topSid, et.admin, et.micList,
                                      ((MicEvents.MicSpeak) et).uid);
        } else if (et instanceof MicEvents.MicSeat) {
            event = new MicSeatEvent(et.getTopSid(), et.getSubSid(), et.getContext(),
                                     et.channelId, et.topSid, et.admin, et.micList,
                                     ((MicEvents.MicSeat) et).uid, ((MicEvents.MicSeat) et).seat);
        } else if (et instanceof MicEvents.MicLimit) {
            event = new MicLimitEvent(et.getTopSid(), et.getSubSid(), et.getContext(),
                                      et.channelId, et.topSid, et.admin, et.micList, ((MicEvents.MicLimit) et).limit);
        } else if (et instanceof MicEvents.MicOnline) {
            event = new MicOnlineEvent(et.getTopSid(), et.getSubSid(), et.getContext(),
                                       et.channelId, et.topSid, et.admin, et.micList,
                                       ((MicEvents.MicOnline) et).uid, ((MicEvents.MicOnline) et).online, ((MicEvents.MicOnline) et).duration);
        } else if (et instanceof MicEvents.MicInvite) {
            event = new MicInviteEvent(et.getTopSid(), et.getSubSid(), et.getContext(),
                                       et.channelId, et.topSid, et.admin, et.micList,
                                       ((MicEvents.MicInvite) et).admin, ((MicEvents.MicInvite) et).uid, ((MicEvents.MicInvite) et).accept);
        } else if (et instanceof MicEvents.MicState) {
            event = new MicStateEvent(et.getTopSid(), et.getSubSid(), et.getContext(),
                                      et.channelId, et.topSid, et.admin, et.micList,
                                      ((MicEvents.MicState) et).uid, ((MicEvents.MicState) et).state);
        } else if (et instanceof MicEvents.MicSwitch) {
            event = new MicSwitchEvent(et.getTopSid(), et.getSubSid(), et.getContext(),
                                       et.channelId, et.topSid, et.admin, et.micList,
                                       ((MicEvents.MicSwitch) et).uid, ((MicEvents.MicSwitch) et).on);
        } else if (et instanceof MicEvents.MicKick) {
            event = new MicKickEvent(et.getTopSid(), et.getSubSid(), et.getContext(),
                                     et.channelId, et.topSid, et.admin, et.micList,
                                     ((MicEvents.MicKick) et).uid);
        } else if (et instanceof MicEvents.MicEmpty) {
            event = new MicEmptyEvent(et.getTopSid(), et.getSubSid(), et.getContext(),
                                      et.channelId, et.topSid, et.admin, et.micList);
        } else if (et instanceof MicEvents.MicType) {
            event = new MicTypeEvent(et.getTopSid(), et.getSubSid(), et.getContext(),
                                     et.channelId, et.topSid, et.admin, et.micList,
                                     ((MicEvents.MicType) et).type);
        } else if (et instanceof MicEvents.MicCancel) {
            event = new MicCancelEvent(et.getTopSid(), et.getSubSid(), et.getContext(),
                                       et.channelId, et.topSid, et.admin, et.micList,
                                       ((MicEvents.MicCancel) et).admin, ((MicEvents.MicCancel) et).uid);
        } else if (et instanceof MicEvents.MicFree) {
            event = new MicFreeEvent(et.getTopSid(), et.getSubSid(), et.getContext(),
                                     et.channelId, et.topSid, et.admin, et.micList,
                                     ((MicEvents.MicFree) et).free);
        } else if (et instanceof MicEvents.MicLock) {
            event = new MicLockEvent(et.getTopSid(), et.getSubSid(), et.getContext(),
                                     et.channelId, et.topSid, et.admin, et.micList,
                                     ((MicEvents.MicLock) et).locked);
        } else if (et instanceof MicEvents.MicHandover) {
            event = new MicHandoverEvent(et.getTopSid(), et.getSubSid(), et.getContext(),
                                         et.channelId, et.topSid, et.admin, et.micList,
                                         ((MicEvents.MicHandover) et).fromUid, ((MicEvents.MicHandover) et).toUid);
        } else if (et instanceof MicEvents.MicCommon) {
            event = new MicEvent(et.getTopSid(), et.getSubSid(), et.getContext(),
                                 et.channelId, et.topSid, et.admin, et.micList,
                                 ((MicEvents.MicCommon) et).uid, ((MicEvents.MicCommon) et).operation, ((MicEvents.MicCommon) et).extra);
        }


        // Every variant is wrapped in one MicUpdateWrapEvent, so subscribers listen for a single
        // posted type and inspect the wrapped event to tell the changes apart.
        MicUpdateWrapEvent micUpdateWrapEvent = new MicUpdateWrapEvent(event);

        rxBusPost(micUpdateWrapEvent);
    }

    /**
     * 用户信息
     */
    @MessageHandler(message = 20012)
    public void onUInfo(SessEvent.UInfo et) {
        // As with channel info, a null uinfos array posts nothing, even though convertUserStruct
        // would turn it into an empty list.
        if (et == null || et.uinfos == null) {
            LogUtil.info(TAG, "onUInfo et=null");
            return;
        }

        LogUtil.info(TAG, "onUInfo uinfos.size = " + et.uinfos.length);
        UInfoEvent event = new UInfoEvent(et.getTopSid(), et.getSubSid(), et.getContext(), convertUserStruct(et.uinfos));
        rxBusPost(event);

    }

    /**
     * 用户信息带分页
     */
    @MessageHandler(message = 20013)
    public void onUInfoPage(SessEvent.UInfoPage et) {
        if (et == null || et.uinfos == null) {
            LogUtil.info(TAG, "onUInfoPage et=null");
            return;
        }

        LogUtil.info(TAG, "onUInfoPage uinfos.size = " + et.uinfos.length);
        // pageIndex and hasMore pass through unchanged alongside the converted user list, in the
        // order the SDK array gave the users.
        UInfoPageEvent event = new UInfoPageEvent(et.getTopSid(), et.getSubSid(), et.getContext(), et.pageIndex, et.hasMore, convertUserStruct(et.uinfos));
        rxBusPost(event);

    }

    /**
     * 在线用户列表
     */
    @MessageHandler(message = 20054)
    public void onPushOnlineUser(SessEvent.PushOnlineUser et) {
        // Unlike the other handlers, a null push returns without logging. A null users array still
        // posts an event, with an empty user list.
        if (null == et) {
            return;
        }

        OnlineUserEvent event = new OnlineUserEvent(et.getTopSid(), et.getSubSid(), et.getContext(), et.sid, convertUserStruct(et.users));

        rxBusPost(event);

    }

    /**
     * 用户信息变更通知
     */
    @MessageHandler(message = 20032)
    public void onUserInfoChanged(SessEvent.UserInfoChanged et) {
        if (null == et) {
            LogUtil.info(TAG, "onUserInfoChanged et=null");
            return;
        }

        // Both strings default to empty. When present, the reason and cTime bytes are decoded with
        // the platform default charset.
        String reasonString = "";
        String cTimeString = "";

        if (et.reason != null) {
            reasonString = new String(et.reason);
        }

        if (et.cTime != null) {
            cTimeString = new String(et.cTime);
        }


        UserInfoChangedEvent event = new UserInfoChangedEvent(et.getTopSid(), et.getSubSid(), et.getContext(),
                                                              et.uid, et.type, reasonString, cTimeString);

        rxBusPost(event);


    }

    /**
     * 私信
     */
    @MessageHandler(message = 20046)
    public void onOneChat(SessEvent.OneChat et) {
        // A null private message is logged at error level, unlike most handlers here, which log at
        // info.
        if (null == et) {
            LogUtil.error(TAG, "onOneChat et=null");
            return;
        }

        LogUtil.info(TAG, "onOneChat et = " + et + " mContext = " + et.getContext());

        OneChatEvent event = new OneChatEvent(et.getTopSid(), et.getSubSid(), et.getContext(),
                                              et.from, et.to, et.text);
        rxBusPost(event);

    }

    /**
     * 私信授权
     */
    @MessageHandler(message = 20047)
    public void onOneChatAuth(SessEvent.OneChatAuth et) {
        if (null == et) {
            LogUtil.error(TAG, "onOneChatAuth et=null");
            return;
        }

        LogUtil.info(TAG, "ETOneChatAuth et.reason = " + et.reason + " et.to = " + et.to +
                       " mContext = " + et.getContext());


        OneChatAuthEvent event = new OneChatAuthEvent(et.getTopSid(), et.getSubSid(), et.getContext(),
                                                      et.to, et.reason, et.from);
        rxBusPost(event);

    }

    /**
     * 子频道做了哪些限制
     */
    @MessageHandler(message = 20059)
    public void onSubChDisableInfo(SessEvent.SubChDisableInfo et) {
        if (null == et) {
            LogUtil.info(TAG, "onSubChDisableInfo et is null");
            return;
        }

        // Only the top-level sid and the voice and text disable flags are copied, along with the
        // common ids and context.
        SubChDisableEvent subChDisableEvent = new SubChDisableEvent(et.getTopSid(), et.getSubSid(), et.getContext(),
                                                                    et.topSid, et.disableVoice, et.disableText);

        rxBusPost(subChDisableEvent);


    }

    /**
     * 申请权限结果通知
     */
    @MessageHandler(message = 20052)
    public void onRequestOperRes(SessEvent.RequestOperRes et) {
        if (null == et) {
            LogUtil.info(TAG, "onRequestOperRes et is null");
            return;
        }

        // operType is logged both as its raw int and through toUnsignedLong, because a value of
        // 2^31 or more prints as negative when shown as an int. The event itself still receives
        // the raw int.
        LogUtil.info(TAG, "onRequestOperRes et.mResCode=" +
                       et.resCode +
                       ", toUnsignedLong(et.mOperType)=" +
                       toUnsignedLong(et.operType) + ", et.mOperType=" +
                       et.operType + ", et.mSubOperType=" + et.subOperType);

        OperResEvent operResEvent = new OperResEvent(et.getTopSid(), et.getSubSid(), et.getContext(),
                                                     et.uid, et.subSid, et.topSid, et.operType, et.subOperType, et.resCode, et.extInfo);
        rxBusPost(operResEvent);

    }

    /**
     * 通用授权状态通知
     */
    @MessageHandler(message = 20062)
    public void onCommonAuthUnicast(SessEvent.CommonAuthUnicast et) {
        // None of the callback's contents are forwarded; CommonAuthEvent carries no data and only
        // signals that such a notice arrived.
        LogUtil.info(TAG, "onCommonAuthUnicast");
        if (null == et) {
            LogUtil.info(TAG, "onUpdateUserPerm et is null");
            return;
        }

        rxBusPost(new CommonAuthEvent());

    }

    /**
     * 公告拉取
     */
    @MessageHandler(message = 6)
    public void onETSvcBulliteServiceRes(MobileProto.BulliteServiceRes et) {
        // et is dereferenced inside the try, so a null event or null data lands in the catch; the
        // throwable is logged and no event is posted.
        String timestmap = "";

        try {
            // The payload is decoded as UTF-8 and sent on as the bulletin text. The named-charset
            // constructor declares UnsupportedEncodingException, which the catch also covers.
            timestmap = new String(et.data, "UTF-8");

            // The verbose check keeps the log string from being built when verbose logging is off.
            if (LogUtil.isVerboseLoggable()) {
                LogUtil.verbose(TAG, "onETSvcBulliteServiceRes timestamp " + timestmap);
            }

            rxBusPost(new BulletinEvent(timestmap));
        } catch (Throwable e) {
            LogUtil.logThrowable(TAG, e);
        }

    }

    /**
     * 公告更新推送通知
     */
    @MessageHandler(message = 7)
    public void onETSvcBulliteUpdateBrocast(MobileProto.BulliteUpdateBroadcast et) {
        String timestmap = "";

        try {
            // Same decode, log and post path as the bulletin fetch above, but it posts
            // BulletinUpdateEvent for the pushed update.
            timestmap = new String(et.data, "UTF-8");

            if (LogUtil.isVerboseLoggable()) {
                LogUtil.verbose(TAG, "ETSvcBulliteUpdateBrocast timestamp " + timestmap);
            }

            rxBusPost(new BulletinUpdateEvent(timestmap));
        } catch (Throwable e) {
            LogUtil.logThrowable(TAG, e);
        }

    }


    /**
     * 获取用户权限
     */
    @MessageHandler(message = 20060)
    public void onGetUserPermRes(SessEvent.GetUserPermRes et) {
        LogUtil.info(TAG, "onGetUserPermRes...");

        if (null == et) {
            LogUtil.info(TAG, "onGetUserPermRes  et is null");
            return;
        }

        // The whole SDK event is passed along with its topSid and uid instead of being copied
        // field by field, so subscribers work with the SessEvent.GetUserPermRes object directly.
        UserPermResEvent perm = new UserPermResEvent(et.topSid, et.uid, et);
        rxBusPost(perm);

    }

    /**
     * 更新用户权限
     */
    @MessageHandler(message = 20061)
    public void onUpdateUserPerm(SessEvent.UpdateUserPerm et) {
        LogUtil.info(TAG, "onUpdateUserPerm...");

        if (null == et) {
            LogUtil.info(TAG, "onUpdateUserPerm  et is null");
            return;
        }

        // As with the permission fetch, the raw SDK event travels inside the update event together
        // with its topSid and uid.
        UserPermUpdateEvent event = new UserPermUpdateEvent(et.topSid, et.uid, et);
        rxBusPost(event);
    }

    /**
     * Builds a new list with one UserInfo per struct, in array order. A null array gives an empty
     * list, so events never receive null from here; a null element inside the array throws when
     * its uid is read.
     */
    private List<UserInfo> convertUserStruct(SessEvent.UserInfoStruct[] userInfoStruct) {
        List<UserInfo> list = new ArrayList<>();
        if (userInfoStruct != null) {
            for (SessEvent.UserInfoStruct struct : userInfoStruct) {
                list.add(new UserInfo(struct.uid, struct.props));
            }
        }
        return list;
    }

    /**
     * Public and static, unlike the other converters. A null list gives an empty result; otherwise
     * each roler becomes one ChannelRole holding its sid and role value, in list order.
     */
    public static List<ChannelRole> convertChannelRole(List<SessEvent.ChannelRoler> rolers) {
        List<ChannelRole> result = new ArrayList<>();
        if (rolers != null) {
            for (SessEvent.ChannelRoler roler : rolers) {
                result.add(new ChannelRole(roler.sid, roler.roler));
            }
        }
        return result;
    }

    /**
     * Missing extension props become a MsgResProps over an empty SparseArray, so the chat feedback
     * event always has a props object to read.
     */
    private MsgResProps convertMsgResProps(SessEvent.MsgExtProps extension) {
        if (extension != null) {
            return new MsgResProps(extension.props);
        }
        return new MsgResProps(new SparseArray());
    }

    /**
     * The array must be non-null; both callers check for null and return early before calling.
     * Each struct becomes one ChannelInfo built from its props, in array order.
     */
    private List<ChannelInfo> convertChannelInfo(@NonNull SessEvent.ChannelInfoStruct[] infos) {
        List<ChannelInfo> list = new ArrayList<>();
        for (SessEvent.ChannelInfoStruct info : infos) {
            list.add(new ChannelInfo(info.props));
        }
        return list;
    }

    /**
     * Posts the same event object to each registered bus in list order; when no bus is registered
     * the event is simply discarded.
     */
    private void rxBusPost(Object event) {
        for (EventBus bus : mBusList) {
            bus.post(event);
        }
    }

    /**
     * 对int类型参数，将其转为无符号数
     */
    static long toUnsignedLong(int var) {
        // Positive values are returned as is. Zero and negatives are masked to their low 32 bits
        // read as unsigned: -1 becomes 4294967295, Integer.MIN_VALUE becomes 2147483648, and 0
        // stays 0.
        if (var > 0) {
            return var;
        } else {
            return var & 0xffffffffL;
        }
    }

    /**
     * Set once inside the Flowable subscribe callback in onLineStat and reused for every later
     * stat; null means the throttled stream has not been built yet.
     */
    private FlowableEmitter<SessEvent.OnlineStat> emitter;
    //两秒刷新一次收到的在线人数改变的通知
    private static final long ON_LINE_VIEWER_CHANGE_INTERVAL = 2 * 1000;
}
