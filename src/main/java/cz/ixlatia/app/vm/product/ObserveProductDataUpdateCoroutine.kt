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
 * fields derived from it. Any other response leaves them unchanged and only sets error. errorState
 * is cleared on every call.
 */
internal suspend fun ProductDetailViewModel.observeProductDataUpdate(it: Response<ProductDetailData>) {
    mutableState.update { currentState ->
        val state: Response<*> =
            if (it is Response.Success) {
                val productDetailData: ProductDetailData = it.data
                // The price-type flags, categoryType and stockByPrice all come from currentPrice.
                // Without a current price the flags are false and the other two are null.
                // regularPrice is the price looked up by id 0.
                val productData =
                    ProductDetailVo(
                        id = productDetailData.product.id,
                        currentPrice = productDetailData.currentPrice,
                        isAvailable = productDetailData.isAvailable(),
                        isPreOrderEnabled = productDetailData.product.stock.preorderEnabled,
                        isPremiumUser = productDetailData.isUserPremium(),
                        premiumEnabled = productDetailData.premiumEnabled,
                        premiumPromotionEnabled = productDetailData.premiumPromotionEnabled,
                        priceId = productDetailData.priceId,
                        name = productDetailData.product.name,
                        priceUnit = productDetailData.product.priceUnit,
                        mainCategoryId = productDetailData.product.mainCategoryId,
                        regularPrice = productDetailData.priceById(0),
                        stockByPrice =
                            productDetailData.currentPrice?.let { price ->
                                productDetailData.product.stock.stockByPriceId(
                                    price.id,
                                )
                            },
                        isFavorite = productDetailData.product.favorite,
                        isFavorizable = productDetailData.product.favorizable,
                        premiumOnly = productDetailData.product.premiumOnly,
                        images = productDetailData.images,
                        badges = productDetailData.badges,
                        amountTextual = productDetailData.product.amountTextual,
                        weightedItem = productDetailData.product.weightedItem,
                        unavailabilityReason = productDetailData.product.unavailabilityReason,
                        deliveryRestriction =
                            productDetailData.product.deliveryRestriction,
                        categoryType = productDetailData.currentPrice?.type,
                        isLastMinuteDeal =
                            productDetailData.currentPrice?.type ==
                                PriceType.LAST_MINUTE,
                        isBabyClub =
                            productDetailData.currentPrice?.type ==
                                PriceType.BABY_CLUB,
                        isPremiumType =
                            productDetailData.currentPrice?.type == PriceType.PREMIUM,
                        infoMessagePharmacy =
                            productDetailData.product.infoMessages.find {
                                // Only the first pharmacy info message is kept, or null when there
                                // is none.
                                it.type == ProductInfoType.PHARMACY_INFO
                            },
                        tooltips = productDetailData.product.stock.tooltips,
                        freshness = productDetailData.product.stock.freshness,
                        lastMinutePrice = productDetailData.priceByType(PriceType.LAST_MINUTE),
                        multipackPrice = productDetailData.priceByType(PriceType.MULTIPACK),
                        babyClubPrice = productDetailData.priceByType(PriceType.BABY_CLUB),
                        premiumPrice = productDetailData.priceByType(PriceType.PREMIUM),
                        productCountryOfOrigin = productDetailData.product.countryOriginFlag,
                        bundleDescription = productDetailData.bundleDescription,
                        lastMinuteTitle =
                            productDetailData.product.prices
                                .lastMinuteTitle,
                        isInShoppingList = productDetailData.product.inInShoppingList,
                        watchDogActive = productDetailData.product.watchDogActive,
                    )
                // The premium flags are copied from productData so both places stay equal. The
                // shopping-list and watchdog flags come from the product payload, and
                // fetchProductUserData later overwrites them from user data. The share link adds
                // the product id as one path segment, so id 42 ends in /42.
                Response.Success(
                    currentState.copy(
                        productData = productData,
                        cartState = productDetailData.cartState,
                        canAddToCart = productDetailData.canAddToCart,
                        premiumPromotionEnabled = productData.premiumPromotionEnabled,
                        premiumEnabled = productData.premiumEnabled,
                        shareData =
                            ShareData(
                                name = productDetailData.product.name,
                                appUrl =
                                    Uri.parse("https://api-mob.shop.example")
                                        .buildUpon()
                                        .appendPath(productDetailData.product.id.toString())
                                        .build()
                                        .toString(),
                            ),
                        inInShoppingList = productDetailData.product.inInShoppingList,
                        watchDogIsOn = productDetailData.product.watchDogActive,
                    ),
                )
            } else {
                it
            }
        // When peek yields null, the current state is kept.
        val newState = state.peek() as ProductDetailUiState? ?: currentState
        newState.copy(
            errorState = null,
            error =
                (state as? Response.Error<*>)?.let { errorResponse ->
                    ConsumableEvent(errorResponse.toUiErrorFromResponse())
                },
        )
    }
}
