package com.garvato.core.live.basedata

/**
 * The envelope of a server answer that BaseNetDataParser reads: a result code and its data.
 */
data class BaseNetData<out DATA>(val code: Int = 0, val data: DATA? = null)
