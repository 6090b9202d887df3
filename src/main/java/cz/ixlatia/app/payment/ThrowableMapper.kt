/*
 * Maps any throwable to an UnknownError carrying code -100 and its localized message.
 */
package cz.ixlatia.app.payment

object ThrowableMapper : (Throwable) -> PaymentState {
    override fun invoke(error: Throwable): PaymentState {
        return PaymentState.PaymentError.UnknownError(-100, error.localizedMessage)
    }
}
