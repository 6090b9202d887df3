package tracking.sink

import cz.ixlatia.domain.model.tracking.MonetizationEvent
import network.result.NetworkResult

/**
 * Where monetization events are sent (the tracking API).
 */
interface MonetizationEventSink {
    suspend fun sendEvent(event: MonetizationEvent): NetworkResult<Unit>
}
