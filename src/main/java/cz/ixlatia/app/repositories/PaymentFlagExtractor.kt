/*
 * Reports whether the courier section allows a tip, and false when there is none.
 */
package cz.ixlatia.app.repositories

import app.checkout.model.OrderReview

object PaymentFlagExtractor : (OrderReview) -> Boolean {
    override fun invoke(it: OrderReview): Boolean {
        return it.courierSection?.tipAllowed ?: false
    }
}
