package com.yy.mobile.uniondif

import java.util.Properties

/**
 * The ids this app starts the live kit with: read from `livekit.properties` on the class path
 * (`appid`, `sceneid`, `bizname`).
 */
object LiveKitAppidManager {
    private val properties: Properties by lazy {
        Properties().apply {
            LiveKitAppidManager::class.java.classLoader?.getResourceAsStream("livekit.properties")?.use { load(it) }
        }
    }

    val liveKitAppid: Int
        get() = properties.getProperty("appid", "0").trim().toInt()

    val liveKitSceneid: Int
        get() = properties.getProperty("sceneid", "0").trim().toInt()

    val liveKitBizname: String
        get() = properties.getProperty("bizname", "").trim()
}
