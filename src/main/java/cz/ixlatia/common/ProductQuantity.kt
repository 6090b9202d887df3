/*
 * Immutable record of a product's cart amount and availability, with the source and screen context
 * of the cart action.
 */
package cz.ixlatia.common

import app.analytics.ScreenId

data class ProductQuantity(
    val productId: Long,
    val priceId: Long?,
    val subCatId: Long?,
    val cartAmount: Int,
    val available: Int,
    val cartSource: String,
    val screenId: ScreenId,
    val storyId: Int?,
    val teaserId: Int?,
)
