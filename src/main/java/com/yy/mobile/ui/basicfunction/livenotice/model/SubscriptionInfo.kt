package com.yy.mobile.ui.basicfunction.livenotice.model

/**
 * A live-notice subscription, carried by SubscriptionEventArgs.
 */
class SubscriptionInfo
