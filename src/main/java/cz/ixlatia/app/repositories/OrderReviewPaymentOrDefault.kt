/*
 * Maps an optional OrderReview to its suborder status via peek with OrderReviewPaymentMapper, and
 * falls back to a default OrderReviewSuborderStatus when peek yields null.
 */
package cz.ixlatia.app.repositories

import app.checkout.model.OrderReview
import app.checkout.model.OrderReviewSuborderStatus
import cz.ixlatia.domain.common.Optional
import kotlin.jvm.internal.Lambda

class OrderReviewPaymentOrDefault : Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val it = p1 as Optional<OrderReview>

        return it.peek(OrderReviewPaymentMapper()) as OrderReviewSuborderStatus? ?: OrderReviewSuborderStatus()
    }
}
