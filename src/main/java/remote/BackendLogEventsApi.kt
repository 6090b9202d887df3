package remote

import network.result.NetworkResult

/**
 * Where backend log events (level, message, data) are sent.
 */
interface BackendLogEventsApi {
    suspend fun sendEvent(level: String, msg: String, data: String): NetworkResult<Unit>
}
