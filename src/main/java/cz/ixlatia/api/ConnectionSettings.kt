/*
 * Holds the values used to set up the API connection: base URL, timeouts, cookie jar, app version
 * and instance, platform version, optional token source and cache size.
 */
package cz.ixlatia.api

import java.util.concurrent.TimeUnit
import okhttp3.CookieJar

/**
 * Both timeouts count in timeoutUnit, which has no default; cacheSize defaults to 31,457,280
 * bytes.
 */
data class ConnectionSettings(
    val baseUrl: String = System.getProperty("sezamo.api.url", "https://api-mob.shop.example"),

    val connectionTimeout: Long = 15,

    val readTimeout: Long = 30,
    val timeoutUnit: TimeUnit,

    val cookieJar: CookieJar,

    val appVersion: Int = 564,
    val appVersionName: String = "5.17.5",
    val appInstance: String = "RO",

    val platformVersion: Int,

    val tokenSource: StringSource? = null,

    val cacheSize: Long = 30 * 1024 * 1024
)
