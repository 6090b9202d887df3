/*
 * Forwards a checkout event to the sender's event store as its level, a fixed-prefix message built
 * from the event's server value, and the raw data.
 */
package cz.ixlatia.tracking.sender

import cz.ixlatia.domain.model.tracking.CheckoutEventData

internal suspend fun sendCheckoutCoroutine(
    event: CheckoutEventData,
    sender: TrackingSender
) {
    sender.eventStore.sendEvent(event.level.serverValue, "Android Adyen: " + event.event.serverValue, event.data)
}
