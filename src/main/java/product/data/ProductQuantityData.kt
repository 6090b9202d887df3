package product.data

import app.analytics.ScreenId
import cz.ixlatia.common.Limits
import cz.ixlatia.domain.model.CartSource

data class ProductQuantityData(
    val productId: Long,
    val priceId: Long?,
    val subCatId: Long? = null,
    val shoppingListId: Long? = null,
    val cartAmount: Int,
    val available: Int,
    val cartSource: CartSource = CartSource.Unknown,
    val screenId: ScreenId = ScreenId.Unknown,
    val storyId: Int? = null,
    val teaserId: Int? = null,
) {
    companion object {
        /**
         * The most pieces a quantity picker offers; takes its value from Limits.DEFAULT_LIMIT, so
         * changing that limit also changes this default.
         */
        val DEFAULT_AVAILABLE: Int = Limits.DEFAULT_LIMIT
    }
}
