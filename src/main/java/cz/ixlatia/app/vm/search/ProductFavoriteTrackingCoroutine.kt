/*
 * Tracks the given monetization event, passing false as the second argument, only when the
 * response holds true. False or no value does nothing.
 */
package cz.ixlatia.app.vm.search

import cz.ixlatia.domain.common.Response
import cz.ixlatia.domain.model.tracking.MonetizationEvent
import cz.ixlatia.tracking.TrackingEventLogger

internal class ProductFavoriteTrackingCoroutine(val monetizationEvent: MonetizationEvent) {
    suspend operator fun invoke(response: Response<Boolean>) {
        response.peek()?.takeIf { it }?.let {
            TrackingEventLogger.track(monetizationEvent, false)
        }
    }
}
