/*
 * Removes count units of the given product and price from the cart, tagged as the ProductDetail
 * screen.
 */
package cz.ixlatia.app.vm.product

import app.analytics.ScreenId

internal suspend fun ProductDetailViewModel.RemoveProductFromCartCoroutine(
    productId: Long,
    priceId: Long?,
    count: Int,
) {
    cartUseCase.removeItem(productId, priceId, count, cartSource, ScreenId.ProductDetail)
}
