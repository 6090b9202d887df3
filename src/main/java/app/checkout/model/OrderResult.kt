/*
 * Models an order outcome as Error with a code and message, Success with an id and data, or Idle.
 */
package app.checkout.model

import cz.ixlatia.domain.model.order.OrderSuccessData

sealed class OrderResult {
    data class Error(val code: Int? = -1, val message: String? = null) : OrderResult()
    data class Success(val orderId: Long, val params: OrderSuccessData) : OrderResult()
    object Idle : OrderResult()
}
