/*
 * Lets the Laotie SDK enter a live channel. The singleton hands out a fresh builder for each sid
 * and ssid pair, and callers chain optional settings onto it. joinChannel then packs everything
 * into a "MAIN_ACTIVITY_ON_NEW_INTENT" intent that is started through Small via PluginHelper. Each
 * builder keeps its own state, so separate joins never share settings.
 */
package com.yy.mobile.union.api.impl

import android.app.Activity
import android.content.Intent
import com.yy.android.small.Small
import com.yy.mobile.laotie.api.Laotie2YYChannelAction
import com.yy.mobile.plugin.PluginHelper
import tv.athena.ipc.api.annotation.ClassId

/**
 * 老铁 SDK 进入直播频道的实现类
 */
@ClassId("com.yy.mobile.laotie.api.Laotie2YYChannelAction")
object UnionChannelActionImpl : Laotie2YYChannelAction {

    /**
     * Returns a new builder on every call; the object itself caches nothing.
     */
    override fun instance(
        sid: Long, ssid: Long
    ): Laotie2YYChannelAction.ChannelIntentBuilder {
        return ChannelIntentBuilderImpl(sid, ssid)
    }

    @ClassId("com.yy.mobile.laotie.api.Laotie2YYChannelAction.ChannelIntentBuilder")
    class ChannelIntentBuilderImpl(private val sid: Long, private val ssid: Long) :
        Laotie2YYChannelAction.ChannelIntentBuilder {

        /**
         * Both templateId overloads store a String, so templateId(1234L) and templateId("1234")
         * put the same extra.
         */
        override fun templateId(tid: String): ChannelIntentBuilderImpl {
            templateId = tid
            return this
        }

        override fun templateId(tid: Long): ChannelIntentBuilderImpl {
            templateId = tid.toString()
            return this
        }

        override fun token(token: String): ChannelIntentBuilderImpl {
            this.token = token
            return this
        }

        override fun recommend(srm: Int): ChannelIntentBuilderImpl {
            recommend = srm
            return this
        }

        override fun anchorUid(uid: Long): ChannelIntentBuilderImpl {
            anchorUid = uid
            return this
        }

        override fun thumb(thumb: String): ChannelIntentBuilderImpl {
            this.thumb = thumb
            return this
        }

        /**
         * The activity, which may be null, goes both to PluginHelper and on to Small.startAction.
         */
        override fun joinChannel(activity: Activity?) {
            // The channel is launched once the plugin is available.
            PluginHelper.callIfLoaded(activity) { launchChannel(activity) }
        }

        private fun launchChannel(activity: Activity?) {
            // Settings that were never chained still go in as extras: null for token, thumb,
            // template ID and anchor UID, and 0 for recommend.
            val intent = Intent("MAIN_ACTIVITY_ON_NEW_INTENT")
            intent.putExtra("channel_sid", sid)
            intent.putExtra("channel_ssid", ssid)
            intent.putExtra("channel_anchor_uid", anchorUid)
            intent.putExtra("channel_templateId", templateId)
            intent.putExtra("channel_screenshot_url", thumb)
            intent.putExtra("token", token)
            intent.putExtra("recommed", recommend)
            intent.putExtra("KEY", "Fuck")
            Small.startAction(intent, activity)
        }

        private var token: String? = null

        private var recommend: Int = 0

        private var anchorUid: Long? = null

        /**
         * The thumb.
         */
        private var thumb: String? = null

        /**
         * 模板ID.
         */
        private var templateId: String? = null
    }
}
