/*
 * Turns any throwable into a PaymentState unknown payment error that carries the throwable's
 * localized message, so a stream error becomes an ordinary state.
 */
package cz.ixlatia.app.repositories

import cz.ixlatia.app.payment.PaymentState
import kotlin.jvm.internal.Lambda

class PaymentErrorMapper : Lambda<PaymentState>(1), (Any?) -> PaymentState {

    override fun invoke(p1: Any?): PaymentState {
        val it = p1 as Throwable

        return PaymentState.PaymentError.UnknownError(
            message = it.getLocalizedMessage()
        )
    }
}
