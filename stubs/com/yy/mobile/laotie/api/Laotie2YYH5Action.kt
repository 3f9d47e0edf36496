// Partner-app contract (written from the implementations here): Laotie opens a YY web page.
package com.yy.mobile.laotie.api

interface Laotie2YYH5Action {
    fun openH5(url: String)
}
