package com.garvato.core.live.basedata

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * One shared instance serves every parse; Gson instances are thread-safe, so this can be used from
 * any thread.
 */
val gson : Gson = Gson()

// The token is built from clazz, so Gson builds data as that class.
private fun <T> parseBaseNetData(json: String, clazz: Class<T>) : BaseNetData<T> {
    val type = TypeToken.getParameterized(BaseNetData::class.java, clazz).type
    return gson.fromJson<BaseNetData<T>>(json, type)
}

private inline fun <reified T> parseBaseNetData(json: String) : BaseNetData<T> {
    // T is reified, so the token captures the caller's concrete type and Gson builds data as that
    // type.
    val type = object: TypeToken<BaseNetData<T>>(){}.type
    return gson.fromJson<BaseNetData<T>>(json, type)
}
