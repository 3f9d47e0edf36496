// Partner-app contract (written from the implementations here): Laotie opens a YY live channel.
package com.yy.mobile.laotie.api

import android.app.Activity

interface Laotie2YYChannelAction {
    fun instance(sid: Long, ssid: Long): ChannelIntentBuilder

    interface ChannelIntentBuilder {
        fun templateId(tid: String): ChannelIntentBuilder

        fun templateId(tid: Long): ChannelIntentBuilder

        fun token(token: String): ChannelIntentBuilder

        fun recommend(srm: Int): ChannelIntentBuilder

        fun anchorUid(uid: Long): ChannelIntentBuilder

        fun thumb(thumb: String): ChannelIntentBuilder

        fun joinChannel(activity: Activity?)
    }
}
