/*
 * Function object that returns an order review's packaging section, untyped.
 */
package cz.ixlatia.app.repositories

import app.checkout.model.OrderReview

object OrderReviewSelector : Function1<OrderReview, Any?> {
  override fun invoke(orderReview: OrderReview): Any? {
    return orderReview.packagingSection
  }
}
