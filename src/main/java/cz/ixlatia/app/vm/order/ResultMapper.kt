/*
 * Maps reactive items for the payment flow. Mode 0 wraps a PaymentState in a ConsumableEvent, and
 * any other mode turns a Throwable into a Failure carrying Reason.THROWABLE and the throwable's
 * localized message.
 */
package cz.ixlatia.app.vm.order

import cz.ixlatia.app.payment.PaymentState
import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.domain.common.Reason
import cz.ixlatia.domain.common.Result

class ResultMapper(val mode: Int) : io.reactivex.functions.Function<Any?, Any?> {
    override fun apply(t: Any?): Any? = when (mode) {
        0 -> ConsumableEvent(t as PaymentState)
        else -> (t as Throwable).let { Result.Failure<Any>(Reason.THROWABLE, it.localizedMessage) }
    }
}
