/*
 * Sends a monetization event to its sink on the IO dispatcher after stamping it with the current
 * user id from the tracking source. It logs the event type, impression id and item with SUCCESS or
 * FAIL, and the caller gets no result back.
 */
package cz.ixlatia.tracking.repository

import cz.ixlatia.domain.model.tracking.MonetizationEvent
import cz.ixlatia.domain.source.TrackingSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger
import network.result.NetworkResult
import repository.MonetizationEventsRepository
import tracking.sink.MonetizationEventSink

internal class MonetizationEventsRemoteRepository(
    private val api: MonetizationEventSink,
    private val trackingSource: TrackingSource
) : MonetizationEventsRepository {
    private val dispatcher = Dispatchers.IO
    override suspend fun sendMonetizationEvent(event: MonetizationEvent) {
        withContext(dispatcher) {
            // copy leaves the caller's event unchanged, and a null user id stays null rather than
            // becoming the text "null".
            val data = event.copy(userId = trackingSource.getUserId()?.toString())
            when (api.sendEvent(data)) {
                is NetworkResult.Success<*> -> Logger.log("SM tracking || event: ${data.eventType.name}, impressionId: ${data.impressionId}, item: ${data.item} : SUCCESS")
                else -> Logger.log("SM tracking || event: ${data.eventType.name}, impressionId: ${data.impressionId}, item: ${data.item} : FAIL")
            }
        }
    }
}
