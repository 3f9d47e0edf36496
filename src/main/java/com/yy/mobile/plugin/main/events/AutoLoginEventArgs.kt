package com.yy.mobile.plugin.main.events

/**
 * 自动登录事件
 * @param autoLogin 是否为自动登录
 * @param userId YY uid
 */
data class AutoLoginEventArgs(val autoLogin: Boolean = false, val userId: Long = 0)
