package cz.ixlatia.app.vm.product

import app.analytics.ScreenId

/**
 * Uses this view model's productId and shoppingListId; the screen is always ProductDetail.
 */
private suspend fun ProductDetailViewModel.RemoveCurrentProductFromCartCoroutine(count: Int) {
    cartUseCase.removeItem(productId, shoppingListId, count, cartSource, ScreenId.ProductDetail)
}
