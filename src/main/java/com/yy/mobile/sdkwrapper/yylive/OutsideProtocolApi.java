/*
 * Contract for requests about channel lists, favourite channels and IM user profiles, together
 * with the calls that set up and tear down the handler that receives replies. Callers get the
 * implementation through Provider rather than naming it. The map overload of reqModifyImUser sends
 * raw byte values keyed by an integer field id, while the deprecated one takes a whole ImUserInfo.
 */
package com.yy.mobile.sdkwrapper.yylive;

import android.support.annotation.NonNull;

import com.garvato.core.channel.channelout.ChannelRef;

import java.util.List;
import java.util.Map;

/**
 * 和外面的人对接
 * */
public interface OutsideProtocolApi {
    /**
     * 初始化协议交互者
     * */
    void initialize();

    /**
     * 绑定收包handler
     * */
    void initEventHandler();

    /**
     * 释放 绑定的 handler
     * */
    void release();

    /**
     * 取频道列表对应的channelinfo
     * */
    void reqChannelInfoList(List<ChannelRef> channelRefList);

    /**
     * 用频道id获取频道列表。
     * */
    void reqChannelListById(long channelId);

    /**
     * 取当前登录用户的频道列表
     * */
    void reqMyChannelList();

    /**
     * 请求收藏的频道列表
     * */
    void requestCollectionChannelList();

    /**
     * 收藏频道
     * @param topSid 频道id
     * @param collect 收藏或是取消收藏
     * */
    void collectChannel(long topSid, boolean collect);

    /**
     * 修改im用户信息
     * */
    void reqModifyImUser(@NonNull Map<Integer, byte[]> extProps);

    /**
     * 修改im用户信息
     * */
    @Deprecated
    void reqModifyImUser(@NonNull ImUserInfo userInfo);

    /**
     * 请求相关用户的个人信息
     * */
    void queryImUser(String reqId, @NonNull List<Long> uids);

    /**
     * getInstance reads ProtocolForOutsideProcessor.INSTANCE on every call and does no setup
     * itself, so initialize is left to the caller.
     */
    class Provider {
        public static OutsideProtocolApi getInstance() {
            return ProtocolForOutsideProcessor.INSTANCE;
        }
    }
}
