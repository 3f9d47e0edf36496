// Partner-app contract (written from the implementations here): Laotie opens YY's personal settings.
package com.yy.mobile.laotie.api

interface Laotie2YYPersonalSettingAction {
    fun enterPersonalSetting()
}
