/*
 * Bundles a product with its id, price id, count, optional monetization info, and subcategory,
 * story and teaser ids for adding it.
 */
package product.data

import tracking2.MonetizationInfo

data class ProductAddData(
    val productId: Long,
    val priceId: Long?,
    val count: Int,
    val monetizationInfo: MonetizationInfo?,
    val product: ProductViewData,
    val subCatId: Long?,
    val storyId: Int?,
    val teaserId: Int?,
)
