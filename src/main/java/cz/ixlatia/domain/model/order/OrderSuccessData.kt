/*
 * Immutable value carrying an order id, its hash string and whether it is a sub-order.
 */
package cz.ixlatia.domain.model.order

data class OrderSuccessData(
        val orderId: Long,
        val hash: String,
        val isSubOrder: Boolean
)
