/*
 * Turns any throwable into an unknown payment error carrying its localized message, which may be
 * null.
 */
package cz.ixlatia.app.repositories

import cz.ixlatia.app.payment.PaymentState

object UnknownPaymentErrorMapper : (Throwable) -> PaymentState.PaymentError.UnknownError {
    override fun invoke(it: Throwable): PaymentState.PaymentError.UnknownError {
        return PaymentState.PaymentError.UnknownError(it.localizedMessage)
    }
}
