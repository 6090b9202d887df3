package app.shoppinglist.model

import cz.ixlatia.domain.model.product.ProductListData
import product.mapping.toPriceTypeCode
import product.mapping.toProductPriceModel

/**
 * A shopping list row's product from the product list data: prices as list models, the sale type
 * as its price-type code (0 when there is no current price).
 */
fun ProductListData.toShoppingListProductVo(): ShoppingListProductVo = ShoppingListProductVo(
    id = product.id,
    name = name,
    textualAmount = textualAmount,
    image = mainImage?.imageUrl,
    currentPriceId = currentPriceId,
    normalPriceExtended = normalPrice?.toProductPriceModel(),
    currentPriceExtended = currentPrice?.toProductPriceModel(),
    saleType = saleType?.toPriceTypeCode() ?: 0,
    variableWeight = isWeightVariations,
    unavailabilityReason = unavailabilityReason,
    preorderEnabled = isPreOrderEnabled,
    available = available,
    isAvailable = isAvailable,
    premiumOnly = isPremiumOnly,
    archived = product.archived,
    isUserPremium = isUserPremium,
    mainCategoryId = mainCategoryId,
    canAddToCart = canAddToCart,
    cartState = cartState,
)
