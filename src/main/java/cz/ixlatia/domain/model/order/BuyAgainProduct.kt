/*
 * Pairs a product id with an amount of that product.
 */
package cz.ixlatia.domain.model.order

data class BuyAgainProduct(
    val id: Long,
    val amount: Int,
)
