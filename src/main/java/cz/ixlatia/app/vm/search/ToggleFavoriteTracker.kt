/*
 * Tracks the monetization event, with false as its second argument, only when the response payload
 * is true; a false or null payload tracks nothing.
 */
package cz.ixlatia.app.vm.search

import cz.ixlatia.domain.common.Response
import cz.ixlatia.domain.model.tracking.MonetizationEvent
import cz.ixlatia.tracking.TrackingEventLogger

class ToggleFavoriteTracker(
    private val monetizationEvent: MonetizationEvent
) {

    operator fun invoke(response: Response<*>) {
        (response.peek() as Boolean?)?.takeIf { it }?.run {
            TrackingEventLogger.track(monetizationEvent, false)
        }
    }
}
