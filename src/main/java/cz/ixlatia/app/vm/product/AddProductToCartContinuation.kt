/*
 * Forwards a product, optional price id and count to the cart use case, tagged with the product
 * detail screen.
 */
package cz.ixlatia.app.vm.product

import app.analytics.ScreenId

internal suspend fun ProductDetailViewModel.addProductToCartContinuation(
    productId: Long,
    priceId: Long?,
    count: Int,
) {
    cartUseCase.addItem(
        productId = productId,
        storeId = priceId,
        quantity = count,
        source = cartSource,
        screenId = ScreenId.ProductDetail,
    )
}
