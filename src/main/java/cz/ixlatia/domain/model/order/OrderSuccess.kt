/*
 * Immutable value pairing an order id with a hash and a sub-order flag.
 */
package cz.ixlatia.domain.model.order

data class OrderSuccess(
        val orderId: Long,
        val hash: String,
        val isSubOrder: Boolean
)
