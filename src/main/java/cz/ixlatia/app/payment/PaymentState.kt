package cz.ixlatia.app.payment

import app.checkout.model.OrderReview

/**
 * State sealed class defining all possible states of a payment.
 */
sealed class PaymentState {

    /**
     * Loading state.
     */
    object Loading : PaymentState()

    /**
     * Idle state of the payment.
     */
    object Idle : PaymentState()

    /**
     * Emitted on refresh while a payment is still pending, keeping the order review.
     */
    data class Canceled(val orderReview: OrderReview) : PaymentState()

    /**
     * State where user action is required, PaymentMarker object will provide more details.
     */
    data class ActionRequired<T : PaymentMarker>(val action: T) : PaymentState()

    /**
     * Outcome state of a completed payment.
     */
    data class Success<DATA>(val data: DATA) : PaymentState()

    /**
     * Codes default to -100, except GooglePayError's no-argument form, which uses -12.
     */
    sealed class PaymentError(open val message: String?) : PaymentState() {

        class NotSupportedMethodError : PaymentError("Not supported payment method")

        class NoOrderError : PaymentError("No order")

        data class Server(val code: Int, override val message: String?) : PaymentError(message) {
            /**
             * The no-argument form leaves the message null.
             */
            constructor() : this(-100, null)
        }

        data class GooglePayError(val code: Int, override val message: String?) : PaymentError(message) {

            constructor() : this(-12, "unknown")

            /**
             * handleErrorAction uses this form, so those errors always carry -100.
             */
            constructor(message: String?) : this(-100, message)
        }

        data class UnknownError(val code: Int, override val message: String?) : PaymentError(message) {

            constructor() : this(-100, "unknown")

            constructor(message: String?) : this(-100, message)
        }
    }

    /**
     * Unlike PaymentError, failures keep the order review; Server allows it to be null.
     */
    sealed class PaymentFailure(open val message: String?) : PaymentState() {

        data class Generic(
            override val message: String?,
            val orderReview: OrderReview
        ) : PaymentFailure(message)

        data class Server(
            override val message: String?,
            val orderReview: OrderReview?
        ) : PaymentFailure(message)
    }
}
