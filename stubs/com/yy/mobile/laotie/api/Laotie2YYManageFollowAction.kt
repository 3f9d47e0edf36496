// Partner-app contract (written from the implementations here): Laotie opens YY's follow management.
package com.yy.mobile.laotie.api

interface Laotie2YYManageFollowAction {
    fun enterManageFollow()
}
