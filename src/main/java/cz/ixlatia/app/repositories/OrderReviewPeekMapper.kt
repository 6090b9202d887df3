/*
 * Peeks into an optional order review with a PaymentMethodSelector built from the agreements,
 * repository, payment mode, last payment method and credit flag, and returns what it produces.
 * When peek gives null, the result is e_2.k wrapping a NoOrderError instead.
 */
package cz.ixlatia.app.repositories

import app.order.options.PaymentMode
import app.checkout.model.PaymentMethodInfoWrapper
import cz.ixlatia.app.payment.PaymentState
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.model.order.Agreements
import `is`.e_2

class OrderReviewPeekMapper(private val agreements: Agreements, private val repository: OrderReviewRepository, private val paymentOption: PaymentMode?, private val lastPaymentMethod: PaymentMethodInfoWrapper?, private val useCredits: Boolean) : (Optional<*>) -> e_2<*> {
    override fun invoke(oOrderReview: Optional<*>): e_2<*> {
        return oOrderReview.peek(PaymentMethodSelector(agreements, repository, paymentOption, lastPaymentMethod, useCredits)) as e_2<*>? ?: e_2.k(PaymentState.PaymentError.NoOrderError())
    }
}
