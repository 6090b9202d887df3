package sinkimpl

import cz.ixlatia.api.dto.request.tracking.BackendLogBodyDto
import cz.ixlatia.api.tracking.BackendLogEventsService
import network.result.NetworkResult
import remote.BackendLogEventsApi

/**
 * Sends a log event as the backend log body through the log service.
 */
class BackendLogEventSinkImpl(private val service: BackendLogEventsService) : BackendLogEventsApi {
    override suspend fun sendEvent(level: String, msg: String, data: String): NetworkResult<Unit> =
        service.sendEvent(BackendLogBodyDto(level, msg, data))
}
