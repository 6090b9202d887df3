/*
 * Turns a throwable into an UnknownError built from its localized message alone.
 */
package cz.ixlatia.app.payment

object ThrowableErrorMapper : (Throwable) -> PaymentState {
    override fun invoke(error: Throwable): PaymentState {
        return PaymentState.PaymentError.UnknownError(error.localizedMessage)
    }
}
