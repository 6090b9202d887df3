/*
 * Turns any throwable into an UnknownError with code -100 and the throwable's localized message,
 * which may be null.
 */
package cz.ixlatia.app.payment

internal object ThrowableToErrorMapper : Function1<Throwable, PaymentState.PaymentError.UnknownError> {
    override fun invoke(it: Throwable): PaymentState.PaymentError.UnknownError {
        return PaymentState.PaymentError.UnknownError(-100, it.localizedMessage)
    }
}
