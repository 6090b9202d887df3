/*
 * Turns any throwable into an UnknownError with code -100 and its localized message.
 */
package cz.ixlatia.app.payment

object ErrorMapper : (Throwable) -> PaymentState {
    override fun invoke(error: Throwable): PaymentState {
        return PaymentState.PaymentError.UnknownError(-100, error.localizedMessage)
    }
}
