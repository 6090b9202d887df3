package remote

import network.result.Result2

/**
 * Where backend log events (level, message, data) are sent.
 */
interface BackendLogEventsApi {
    suspend fun sendEvent(level: String, msg: String, data: String): Result2<Unit>
}
