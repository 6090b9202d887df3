/*
 * Passes a monetization event straight to the sender's API client without changing it.
 */
package cz.ixlatia.tracking.sender

import cz.ixlatia.domain.model.tracking.MonetizationEvent

internal suspend fun sendMonetizationCoroutine(
    sender: TrackingSender,
    event: MonetizationEvent
) {
    sender.apiClient.sendMonetizationEvent(event)
}
