/*
 * Supplies the URLs that collectUrls gathers from list elements.
 */
package com.garvato.core.live.cache

interface UrlListProvider {
    fun getUrls(): List<String>
}
