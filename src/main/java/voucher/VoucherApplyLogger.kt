/*
 * Acts as a function object that reports an apply-voucher success event with empty extras for any
 * resource it receives, and then returns Unit.
 */
package voucher

import app.analytics.AnalyticsEventType
import app.analytics.AnalyticsTracker
import app.analytics.EventExtras
import cz.ixlatia.domain.common.Resource

object VoucherApplyLogger : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // The cast throws for null or any input that is not a Resource, and it does so before any
        // event is sent.
        p1 as Resource<*>

        AnalyticsTracker.dispatchEvent(
            AnalyticsEventType.ApplyVoucherSuccess,
            EventExtras.empty()
        )

        return Unit
    }
}
