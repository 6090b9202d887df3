package session

/**
 * The current Firebase Analytics session id, stored by the analytics tracker once Firebase reports
 * it and sent with API calls by GaSessionInterceptor; null until then.
 */
object AnalyticsSession {
    @Volatile
    @JvmStatic
    var sessionId: Long? = null
}
