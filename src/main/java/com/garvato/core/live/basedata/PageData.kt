/*
 * Holds one page of a server reply: Gson fills each field from the JSON key named in its
 * SerializedName annotation, and the generic data field carries the page's payload.
 */
package com.garvato.core.live.basedata

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor that Gson can use; a key
 * absent from the JSON keeps its default, and data stays null.
 */
data class PageData<out DATA> (
    @SerializedName("limitNum")
    val limitNum: Int = 0,
    @SerializedName("head")
    val head: Int = 0,
    @SerializedName("biz")
    val biz: String = "",
    @SerializedName("code")
    val code: Int = 0,
    @SerializedName("name")
    val name: String = "",
    @SerializedName("pageable")
    val pageable: Int = 0,
    @SerializedName("sort")
    val sort: Int = 0,
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("type")
    val type: Int = 0,
    @SerializedName("subbiz")
    val subBiz: String = "",
    @SerializedName("status")
    val status: Int = 0,
    @SerializedName("isLastPage")
    val isLastPage: Int = 0,
    @SerializedName("data")
    val data: DATA? = null
)
