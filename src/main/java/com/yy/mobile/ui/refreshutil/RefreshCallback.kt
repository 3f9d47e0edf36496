/*
 * Single-method callback for code that reacts to a refresh request.
 */
package com.yy.mobile.ui.refreshutil

interface RefreshCallback {
    fun onRefresh()
}
