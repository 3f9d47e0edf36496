/*
 * Turns protocol responses into app events posted on the default EventBus, running on whatever
 * looper it is built with. Each public method carries a MessageHandler annotation naming one
 * message number and takes the matching response type. Four of the seven methods log and return
 * when the response is null; the rest read the response directly. Byte-array fields are decoded
 * into Strings, and two private helpers convert response arrays and maps into app model types
 * before posting.
 */
package com.yy.mobile.sdkwrapper.yylive;

import android.os.Looper;
import android.support.annotation.NonNull;

import com.yy.mobile.EventBus;
import com.yy.mobile.YYHandler;
import com.yy.mobile.bizmodel.live.ChannelSidPair;
import com.yy.mobile.bizmodel.live.ImUserInfo;
import com.yy.mobile.sdkwrapper.yylive.event.UserInfoResEvent;
import com.yy.mobile.sdkwrapper.yylive.event.outside.ChannelInfoByIdEvent;
import com.yy.mobile.sdkwrapper.yylive.event.outside.ChannelListEvent;
import com.yy.mobile.sdkwrapper.yylive.event.outside.ChannelSListAddedEvent;
import com.yy.mobile.sdkwrapper.yylive.event.outside.ChannelSListRemovedEvent;
import com.yy.mobile.sdkwrapper.yylive.event.outside.ImUserInfoEvent;
import com.yy.mobile.sdkwrapper.yylive.event.outside.UInfoModResEvent;
import com.yy.mobile.util.log.LogUtil;
import com.garvato.core.profile.MyChannelInfo;
import com.yyproto.outlet.LiveProto;
import com.yyproto.outlet.MobileProto;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * ProtocolForOutsideProcessor builds its one instance on the looper of its own HandlerThread, so
 * these methods run on that thread.
 */
public class LiveForOutsideHandler extends YYHandler {
    private static final String TAG = "LiveForOutsideHandler";

    LiveForOutsideHandler(@NonNull Looper looper) {
        super(looper);
    }

    @MessageHandler(message = 10017)
    public void onAddChannelSList(LiveProto.AddSListRes et) {
        if (et == null) {
            LogUtil.info(TAG, "onAddChannelSList et=null");
            return;
        }
        // The nick bytes are decoded with the platform default charset and only logged; the posted
        // event carries just the sid and a fixed 0.
        LogUtil.info(TAG, "ETLOGIN_ADD_SLIST_RES sid=" + et.sid + " nick=" + new String(et.nick));
        EventBus.getDefault().post(new ChannelSListAddedEvent(et.sid, 0));
    }

    @MessageHandler(message = 10018)
    public void onRemoveChannelSList(LiveProto.RemoveSListRes et) {
        if (et == null) {
            LogUtil.info(TAG, "onRemoveChannelSList et=null");
            return;
        }
        LogUtil.info(TAG, "ETLOGIN_REMOVE_SLIST_RES sid=" + et.sid);
        EventBus.getDefault().post(new ChannelSListRemovedEvent(et.sid, 0));
    }

    @MessageHandler(message = 10022)
    public void onChannelInfoListById(LiveProto.ChannelInfoListRes et) {
        if (et == null) {
            LogUtil.info(TAG, "onChannelInfoListById et=null");
            return;
        }
        // A non-null response with no map posts nothing, so listeners get no event in this case.
        if (et.topSid2SubSidsProps == null) {
            LogUtil.info(TAG, "onChannelInfoListById topSid2SubSidsProps =null");
            return;
        }
        EventBus.getDefault().post(new ChannelInfoByIdEvent(convertQueryChannel(et.topSid2SubSidsProps)));
    }

    @MessageHandler(message = 10012)
    public void onChannelList(LiveProto.ChannelListRes et) {
        // Each ChannelItem becomes one MyChannelInfo, in the order of et.channels; an empty
        // channel array still posts an event with an empty list.
        List<MyChannelInfo> myChannels = new ArrayList<>();
        for (LiveProto.ChannelItem channelItem : et.channels) {

            long topSid = channelItem.getTopSid();
            long topAsid = channelItem.getTopAsid();
            // attribute keys: 100 channel name, 101 channel logo, 7 role
            String channelName = new String(channelItem.getStrProp(100));
            String channelLogo = new String(channelItem.getStrProp(101));
            int role = channelItem.getIntProp(7);
            MyChannelInfo myChannelInfo = new MyChannelInfo();
            myChannelInfo.setChannelLogo(channelLogo);
            myChannelInfo.setChannelName(channelName);
            myChannelInfo.setTopSid(topSid);
            myChannelInfo.setTopAsid(topAsid);
            // subSid is set only when the two ids match, e.g. topSid 5 and topAsid 5 give subSid
            // 5; otherwise it keeps MyChannelInfo's default.
            if (topSid == topAsid) {
                myChannelInfo.setSubSid(topSid);
            }
            myChannelInfo.setRole(role);
            myChannels.add(myChannelInfo);
        }

        EventBus.getDefault().post(new ChannelListEvent(et.uid, et.listType, myChannels));
    }

    @MessageHandler(message = 10016)
    public void onUInfoModRes(LiveProto.UInfoModRes et) {
        // An absent limitEndTime becomes the empty string, not null, in both the log and the
        // event.
        String limitedEndTime = "";
        if (et.limitEndTime != null) {
            limitedEndTime = new String(et.limitEndTime);
        }
        LogUtil.info(TAG, "onUInfoModRes resCode=" + et.resCode + " limit_end_time=" + limitedEndTime);
        EventBus.getDefault().post(new UInfoModResEvent(et.resCode, limitedEndTime, et.modifiedInfo));
    }

    @MessageHandler(message = 10015)
    public void onIMUInfo(LiveProto.IMUInfoRes et) {
        // The reply's context is forwarded as is, and a null users array reaches listeners as an
        // empty list.
        EventBus.getDefault().post(new ImUserInfoEvent(et.getContext(), et.result, convertQueryUsers(et.users)));
    }

    @MessageHandler(message = 10)
    public void onGetMobileUserInfoRes(MobileProto.MobileUserInfoRes et) {
        // This log runs before the null check, so it appears even for a null response.
        LogUtil.info(TAG, "onGetMobileUserInfoRes...");
        if (et == null) {
            LogUtil.info(TAG, "onGetMobileUserInfoRes  et is null");
            return;
        }
        EventBus.getDefault().post(new UserInfoResEvent(et.resCode, et.userInfo, et.uid, et.context));
    }

    /**
     * Keeps array order, one ImUserInfo per item built from its props; null input yields an empty
     * list, never null.
     */
    private List<ImUserInfo> convertQueryUsers(LiveProto.ImUserItem[] items) {
        List<ImUserInfo> users = new ArrayList<>();
        if (items != null) {
            for (LiveProto.ImUserItem item : items) {
                users.add(new ImUserInfo(item.props));
            }
        }
        return users;
    }

    /**
     * Copies entry by entry into a new TreeMap with the same keys, so ascending sid order is kept;
     * null input yields an empty map.
     */
    private TreeMap<Long, ChannelSidPair> convertQueryChannel(TreeMap<Long, LiveProto.ChannelSidItem> channels) {
        TreeMap<Long, ChannelSidPair> channelSids = new TreeMap<>();
        if (channels != null) {
            for (Long sid : channels.keySet()) {
                LiveProto.ChannelSidItem item = channels.get(sid);
                channelSids.put(sid, new ChannelSidPair(item.sid, item.subSid));
            }
        }
        return channelSids;
    }

}
