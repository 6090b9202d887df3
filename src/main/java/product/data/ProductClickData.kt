/*
 * Bundles a clicked product with its id, optional price id and monetization info.
 */
package product.data

import tracking2.MonetizationInfo

data class ProductClickData(
    val productId: Long,
    val priceId: Long?,
    val monetizationInfo: MonetizationInfo?,
    val product: ProductViewData,
)
