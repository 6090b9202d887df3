/*
 * Reports a throwable twice, first as a tracking event with its localized message (empty when
 * null), then through the tagged throwable log.
 */
package cz.ixlatia.app.repositories

import cz.ixlatia.common.logThrowableWithTag
import cz.ixlatia.domain.model.tracking.OrderReviewResponseEvent
import cz.ixlatia.tracking.TrackingEventLogger

object OrderReviewErrorTracker : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        TrackingEventLogger.track(OrderReviewResponseEvent(throwable.localizedMessage.orEmpty()), false)
        logThrowableWithTag("SKILLZ LOGGER", throwable)
    }
}
