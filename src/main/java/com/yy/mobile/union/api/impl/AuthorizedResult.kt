package com.yy.mobile.union.api.impl

import org.json.JSONObject

/**
 * Result of an authorization.
 */
data class AuthorizedResult(
    val success: Boolean,
    val failReason: String?,
    val successObj: JSONObject?
)
