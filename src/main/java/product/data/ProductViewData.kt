/*
 * Immutable snapshot of everything needed to show one product: prices, stock and availability,
 * premium and last-minute flags, badges, tooltips, cart state, shopping-list and watch-dog flags,
 * and an optional story card. Changes are made by copying rather than mutating, as
 * withImpressionId does for the impression id.
 */
package product.data

import cz.ixlatia.ds.components.product.BadgeVO
import cz.ixlatia.domain.model.others.UiMessage
import cz.ixlatia.domain.model.product.Tooltip
import java.util.Date

/**
 * The generated equals compares every property, so two views that differ only in impressionId are
 * unequal.
 */
data class ProductViewData(
    val id: Long,
    val name: String?,
    val priceUnit: String?,
    val mainCategoryId: Long,
    val currentPriceExtended: ProductPriceVO?,
    val normalPriceExtended: ProductPriceVO?,
    val currentStock: ProductStockVO?,
    val availableAmount: Int,
    val isAvailable: Boolean,
    val favorite: Boolean,
    val premiumOnly: Boolean,
    val image: String?,
    val badges: List<BadgeVO>,
    val textualAmount: String?,
    val variableWeight: Boolean,
    val unavailabilityReason: String?,
    val deliveryRestriction: String?,
    val hasLastMinute: Boolean,
    val currentLastMinute: Boolean,
    val currentPriceId: Long?,
    val currentPriceType: Int,
    val saleType: Int,
    val isUserPremium: Boolean,
    val premiumEnabled: Boolean,
    val premiumPromotionEnabled: Boolean,
    val impressionId: String?,
    val tooltips: List<Tooltip>,
    val isPreOrderEnabled: Boolean,
    val expectedReplenishment: Date?,
    val isInStock: Boolean,
    val countryOriginFlag: String?,
    val cartState: ProductCartState,
    val canAddToCart: Boolean,
    val bundleDescription: String?,
    val topMessage: UiMessage,
    val isInShoppingList: Boolean,
    val watchDogActive: Boolean,
    val isProductStory: Boolean,
    val productStory: ProductStoryVO?
) {
    /**
     * Builds a new instance through copy, leaving the receiver untouched; other fields are
     * shallow-copied references, and passing null clears the id.
     */
    fun withImpressionId(impressionId: String?): ProductViewData {
        return copy(impressionId = impressionId)
    }
}
