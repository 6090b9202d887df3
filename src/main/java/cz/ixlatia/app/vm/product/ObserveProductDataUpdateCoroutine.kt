/*
 * Inside one state update, the response is first mapped to a Response that wraps a whole new
 * ProductDetailUiState. That Response is then unwrapped with peek and given its error and
 * isLoading values. The success path flattens ProductDetailData into a ProductDetailVo through its
 * priceById, priceByType and stockByPriceId lookups, and copies several of those values onto the
 * top level of the state. Because the final copy always rewrites error, a success clears an
 * earlier error.
 */
package cz.ixlatia.app.vm.product

import cz.ixlatia.common.ConsumableEvent
import android.net.Uri
import cz.ixlatia.domain.common.Response
import cz.ixlatia.domain.model.product.ProductDetailData
import cz.ixlatia.framework.uiState.toUiErrorFromResponse
import app.model.product.ProductDetailVo
import cz.ixlatia.domain.model.PriceType
import cz.ixlatia.domain.model.product.ProductInfoType
import kotlinx.coroutines.flow.update

/**
 * Folds each product detail response into the UI state. Success rebuilds productData and the
 * fields derived from it. Any other response leaves them unchanged and only sets error. Loading
 * ends with the first answer.
 */
internal suspend fun ProductDetailViewModel.observeProductDataUpdate(it: Response<ProductDetailData>) {
    // MutableStateFlow.update may run this lambda more than once if the state changes
    // concurrently, so every value is derived from currentState inside it.
    mutableState.update { currentState ->
        val state: Response<*> =
            if (it is Response.Success) {
                // Within this branch the response is smart-cast to Response.Success, so data is
                // read as a non-null ProductDetailData.
                val productDetailData: ProductDetailData = it.data
                // currentStock is looked up only when a current price exists. Without one,
                // saleType is null and all three current flags are false, because null never
                // equals a PriceType. For example, a current price of type LAST_MINUTE sets
                // currentLastMinute true and the other two false. The lastMinutePrice,
                // multiPackPrice, babyClubPrice and premiumPrice values are looked up by type
                // whether or not a current price exists.
                val productData =
                    ProductDetailVo(
                        productId = productDetailData.product.id,
                        currentPrice = productDetailData.currentPrice,
                        isAvailable = productDetailData.isAvailable,
                        isPreOrderEnabled = productDetailData.product.stock.preorderEnabled,
                        isUserPremium = productDetailData.isUserPremium,
                        premiumEnabled = productDetailData.premiumEnabled,
                        premiumPromotionEnabled = productDetailData.premiumPromotionEnabled,
                        priceId = productDetailData.priceId,
                        name = productDetailData.product.name,
                        priceUnit = productDetailData.product.priceUnit,
                        mainCategoryId = productDetailData.product.mainCategoryId,
                        normalPrice = productDetailData.priceById(0),
                        currentStock =
                            productDetailData.currentPrice?.let { price ->
                                productDetailData.product.stock.stockByPriceId(
                                    price.id,
                                )
                            },
                        favorite = productDetailData.product.favorite,
                        favorizable = productDetailData.product.favorizable,
                        premiumOnly = productDetailData.product.premiumOnly,
                        images = productDetailData.images,
                        badges = productDetailData.badges,
                        textualAmount = productDetailData.product.amountTextual,
                        variableWeight = productDetailData.product.weightedItem,
                        unavailabilityReason = productDetailData.product.unavailabilityReason,
                        deliveryRestriction =
                            productDetailData.product.deliveryRestriction,
                        saleType = productDetailData.currentPrice?.type,
                        currentLastMinute =
                            productDetailData.currentPrice?.type ==
                                PriceType.LAST_MINUTE,
                        currentBabyClub =
                            productDetailData.currentPrice?.type ==
                                PriceType.BABY_CLUB,
                        currentPremium =
                            productDetailData.currentPrice?.type == PriceType.PREMIUM,
                        pharmacyInfoMessage =
                            productDetailData.product.infoMessages.find {
                                // Here it is the info message, which shadows the function's
                                // response parameter. find yields the first PHARMACY_INFO message,
                                // or null when there is none.
                                it.type == ProductInfoType.PHARMACY_INFO
                            },
                        toolTips = productDetailData.product.stock.tooltips,
                        freshness = productDetailData.product.stock.freshness,
                        lastMinutePrice = productDetailData.priceByType(PriceType.LAST_MINUTE),
                        multiPackPrice = productDetailData.priceByType(PriceType.MULTIPACK),
                        babyClubPrice = productDetailData.priceByType(PriceType.BABY_CLUB),
                        premiumPrice = productDetailData.priceByType(PriceType.PREMIUM),
                        countryOriginFlag = productDetailData.product.countryOriginFlag,
                        bundleDescription = productDetailData.bundleDescription,
                        lastMinuteTitle =
                            productDetailData.product.prices
                                .lastMinuteTitle,
                        isInShoppingList = productDetailData.product.inInShoppingList,
                        watchDogActive = productDetailData.product.watchDogActive,
                    )
                // The availability flags are copied from productData so both places stay equal. The
                // shopping-list and watchdog flags come from the product payload, and
                // fetchProductUserData later overwrites them from user data. The share link adds
                // the product id as one path segment, so id 42 ends in /42.
                Response.Success(
                    currentState.copy(
                        product = productData,
                        cartState = productDetailData.cartState,
                        canAddToCart = productDetailData.canAddToCart,
                        isProductAvailable = productData.isAvailable,
                        isPreOrderEnabled = productData.isPreOrderEnabled,
                        share =
                            ProductShareData(
                                name = productDetailData.product.name,
                                url =
                                    Uri.parse("https://api-mob.shop.example")
                                        .buildUpon()
                                        .appendPath(productDetailData.product.id.toString())
                                        .build()
                                        .toString(),
                            ),
                        isInAnyShoppingList = productDetailData.product.inInShoppingList,
                        watchdogActive = productDetailData.product.watchDogActive,
                    ),
                )
            } else {
                // A response that is not a success is passed through unchanged, so peek and the
                // error check below decide its effect.
                it
            }
        // When peek yields null, currentState is kept, so the previous product data stays visible
        // alongside the new error.
        val newState = state.peek() as ProductDetailUiState? ?: currentState
        newState.copy(
            isLoading = false,
            error =
                (state as? Response.Error<*>)?.let { errorResponse ->
                    ConsumableEvent(errorResponse.toUiErrorFromResponse())
                },
        )
    }
}
