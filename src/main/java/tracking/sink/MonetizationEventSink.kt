package tracking.sink

import cz.ixlatia.domain.model.tracking.MonetizationEvent
import network.result.Result2

/**
 * Where monetization events are sent (the tracking API).
 */
interface MonetizationEventSink {
    suspend fun sendEvent(event: MonetizationEvent): Result2<Unit>
}
