package cz.ixlatia.app.vm.product

import app.analytics.ScreenId

/**
 * Uses this view model's productId and preselected price id; the screen is always ProductDetail.
 */
internal suspend fun ProductDetailViewModel.RemoveCurrentProductFromCartCoroutine(count: Int) {
    cartUseCase.removeItem(productId, preselectedPriceId, count, cartSource, ScreenId.ProductDetail)
}
