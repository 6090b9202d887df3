/*
 * Data class carrying one cart item's product and price ids plus amount, stock and display fields,
 * usable wherever a ProductRoot is expected.
 */
package cz.ixlatia.app.user.cart

import cz.ixlatia.domain.model.product.ProductRoot

data class SampleCartItemReview(
    override val productId: Long,
    override val priceId: Long,
    val amount: Int,
    val available: Int,
    val name: String,
    val weightVariations: Boolean,
    val imageUrl: String?
) : ProductRoot
