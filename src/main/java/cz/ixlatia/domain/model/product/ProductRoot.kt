package cz.ixlatia.domain.model.product

/**
 * A product as the cart knows it: the product and the price it is sold at.
 */
interface ProductRoot {
    val productId: Long
    val priceId: Long
}
