/*
 * Reacts to each emitted payment state only for its side effects on the repository.
 */
package cz.ixlatia.app.repositories

import cz.ixlatia.app.payment.PaymentState
import cz.ixlatia.domain.common.toOptional
import kotlin.jvm.internal.Lambda

class PaymentEventHandler(
    private val repository: OrderReviewRepository
) : Lambda<Unit>(1), (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        val it = p1 as PaymentState?

        if (it is PaymentState.PaymentFailure.Server) {
            val orderReview = (it as PaymentState.PaymentFailure.Server).orderReview
            if (orderReview != null) {
                repository.orderReviewSubject.onNext(orderReview.toOptional())
            }
        }

        // A successful payment empties the cart.
        if (it is PaymentState.Success<*>) {
            repository.cart.clear()
        }
    }
}
