package repository

import cz.ixlatia.domain.model.tracking.MonetizationEvent

/** Sends monetization events (shows, clicks, adds to cart) to the backend. */
interface MonetizationEventsRepository {
    suspend fun sendMonetizationEvent(event: MonetizationEvent)
}
