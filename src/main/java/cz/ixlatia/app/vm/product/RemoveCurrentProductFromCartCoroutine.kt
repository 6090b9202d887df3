package cz.ixlatia.app.vm.product

import app.analytics.ScreenId

/**
 * Uses this view model's productId and the shown product's current price; the screen is always ProductDetail.
 */
internal suspend fun ProductDetailViewModel.RemoveCurrentProductFromCartCoroutine(count: Int) {
    cartUseCase.removeItem(productId, mutableState.value.product?.priceId, count, cartSource, ScreenId.ProductDetail)
}
