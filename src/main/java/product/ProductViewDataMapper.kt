/*
 * Turns a product list entry, or its loading Resource, into the data a product tile renders.
 * toProductViewData fills ProductViewData field by field and calls two private helpers: one for
 * the stock, one for the product story. toProductViewResource keeps the Resource case and its
 * source, message and type, and maps only the data it carries. isProductStory is true exactly when
 * the entry's product has a story, and productStory then holds that story's mapped form.
 */
package product

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.product.Expiration
import cz.ixlatia.domain.model.product.ProductListData
import cz.ixlatia.domain.model.product.ProductStock
import cz.ixlatia.domain.model.product.ProductStory
import product.data.ProductCartState
import product.data.Durability
import product.data.ProductStockVO
import product.data.ProductStoryVO
import product.data.ProductViewData
import product.data.StoryButtonVO
import product.mapping.toBadgeModel
import product.mapping.toPriceTypeCode
import product.mapping.toProductPriceModel

/**
 * The product tile's data from a product list entry, tagged with the impression id it was shown
 * under (null when it has none). Price types become their numeric codes (0 without a current
 * price).
 */
fun ProductListData.toProductViewData(impressionId: String?): ProductViewData = ProductViewData(
    id = itemId,
    name = name,
    priceUnit = priceUnit,
    mainCategoryId = mainCategoryId,
    currentPriceExtended = currentPrice?.toProductPriceModel(),
    normalPriceExtended = normalPrice?.toProductPriceModel(),
    currentStock = currentStock?.toProductStockModel(),
    availableAmount = available,
    isAvailable = isAvailable,
    favorite = isFavorite,
    premiumOnly = isPremiumOnly,
    image = mainImage?.imageUrl,
    badges = badges.map { it.toBadgeModel() },
    textualAmount = textualAmount,
    variableWeight = isWeightVariations,
    unavailabilityReason = unavailabilityReason,
    deliveryRestriction = deliveryRestriction,
    hasLastMinute = hasLastMinute(),
    currentLastMinute = isCurrentLastMinute,
    currentPriceId = currentPriceId,
    currentPriceType = currentPriceType?.toPriceTypeCode() ?: 0,
    saleType = saleType?.toPriceTypeCode() ?: 0,
    isUserPremium = isUserPremium,
    premiumEnabled = premiumEnabled,
    premiumPromotionEnabled = premiumPromotionEnabled,
    impressionId = impressionId,
    tooltips = toolTips,
    isPreOrderEnabled = isPreOrderEnabled,
    expectedReplenishment = expectedReplenishment,
    isInStock = isInStock,
    countryOriginFlag = product.countryOriginFlag,
    cartState = ProductCartState(cartState.productId, cartState.saleId, cartState.amount),
    canAddToCart = canAddToCart,
    bundleDescription = bundleDescription,
    topMessage = topMessage,
    isInShoppingList = product.inInShoppingList,
    watchDogActive = product.watchDogActive,
    isProductStory = product.productStory != null,
    productStory = product.productStory?.toProductStoryModel(),
)

/**
 * Copies the stock's price id and amount limits, and turns the domain Expiration into the tile's
 * Durability, keeping a null expiration as null.
 */
private fun ProductStock.toProductStockModel(): ProductStockVO = ProductStockVO(
    priceId = priceId,
    maxAmount = maxAmount,
    unlimitedAmount = unlimitedAmount,
    expiration = when (val expiration = expiration) {
        is Expiration.BestBefore -> Durability.BestBefore(expiration.expirationDate)
        is Expiration.Standard -> Durability.Standard(expiration.avgDurability, expiration.minDurability)
        // An Unknown expiration shows as Unlimited durability, while BestBefore keeps its date and
        // Standard keeps its average and minimum durability.
        Expiration.Unknown -> Durability.Unlimited
        // A stock with no expiration data gets a null durability, so the tile shows none.
        null -> null
    },
    maxBasketAmount = maxBasketAmount,
)

/**
 * Passes the story's fields through positionally, so their order must match ProductStoryVO's
 * constructor. A story without a button gets a null StoryButtonVO; otherwise the button is rebuilt
 * from its text and link.
 */
private fun ProductStory.toProductStoryModel(): ProductStoryVO = ProductStoryVO(
    id, cardColor, textColor, backgroundImage, icon, headerImage, text, title,
    button?.let { StoryButtonVO(it.text, it.link) },
)

/** A product list entry's loading state as the tile's (shown under no impression id). */
fun Resource<ProductListData>.toProductViewResource(): Resource<ProductViewData> = when (this) {
    is Resource.Success -> Resource.Success(data?.toProductViewData(null))
    is Resource.Processing -> Resource.Processing(data?.toProductViewData(null))
    is Resource.Error -> Resource.Error(source, message, data?.toProductViewData(null), type)
}
