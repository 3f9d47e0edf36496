package com.yy.mobile.plugin.main.events

import com.yy.mobile.ui.basicfunction.livenotice.model.SubscriptionInfo

/**
 * @param subscriptionInfo 订阅信息
 */
class SubscriptionEventArgs(val subscriptionInfo: SubscriptionInfo?)
