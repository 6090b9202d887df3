/*
 * An immutable data holder for one product's detail. It carries several nullable ProductPrice
 * values (current, normal, last-minute, multi-pack, baby-club and premium) alongside stock,
 * availability, premium and favourite flags, images, badges and tooltips. Implementing ListItem
 * lets a product detail sit in the same lists as other items, keyed by itemId.
 */
package app.model.product

import cz.ixlatia.domain.model.Image
import cz.ixlatia.domain.model.ListItem
import cz.ixlatia.domain.model.PriceType
import cz.ixlatia.domain.model.product.Badge
import cz.ixlatia.domain.model.product.BadgeDescription
import cz.ixlatia.domain.model.product.Freshness
import cz.ixlatia.domain.model.product.ProductInfoMessage
import cz.ixlatia.domain.model.product.ProductPrice
import cz.ixlatia.domain.model.product.ProductStock
import cz.ixlatia.domain.model.product.Tooltip

/**
 * Any of the price fields may be null, so readers must handle a missing price. Equality and copy
 * come from the data class and compare or copy every listed field.
 */
data class ProductDetailVo(
    val productId: Long,
    val currentPrice: ProductPrice?,
    val isAvailable: Boolean,
    val isPreOrderEnabled: Boolean,
    val isUserPremium: Boolean,
    val premiumEnabled: Boolean,
    val premiumPromotionEnabled: Boolean,
    val priceId: Long?,
    val name: String,
    val priceUnit: String?,
    val mainCategoryId: Long,
    val normalPrice: ProductPrice?,
    val currentStock: ProductStock?,
    val favorite: Boolean,
    val favorizable: Boolean,
    val premiumOnly: Boolean,
    val images: List<Image>,
    val badges: List<Badge>,
    val textualAmount: String?,
    val variableWeight: Boolean,
    val unavailabilityReason: String?,
    val deliveryRestriction: String?,
    val saleType: PriceType?,
    val currentLastMinute: Boolean,
    val currentBabyClub: Boolean,
    val currentPremium: Boolean,
    val pharmacyInfoMessage: ProductInfoMessage?,
    val toolTips: List<Tooltip>,
    val freshness: Freshness,
    val lastMinutePrice: ProductPrice?,
    val multiPackPrice: ProductPrice?,
    val babyClubPrice: ProductPrice?,
    val premiumPrice: ProductPrice?,
    val countryOriginFlag: String?,
    val bundleDescription: BadgeDescription?,
    val lastMinuteTitle: String?,
    val isInShoppingList: Boolean,
    val watchDogActive: Boolean,
) : ListItem {
    /**
     * The product id doubles as the list identity, so any two values with the same productId
     * report the same itemId even when their other fields differ.
     */
    override val itemId: Long
        get() = productId
}
