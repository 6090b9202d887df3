package cz.ixlatia.app.vm.product

import app.analytics.ScreenId

internal suspend fun ProductDetailViewModel.addProductToCartContinuation(
    productId: Long,
    priceId: Long?,
    count: Int,
) {
    // Every add is attributed to the product detail screen and cartSource.
    cartManagement.addItem(
        productId = productId,
        priceId = priceId,
        quantity = count,
        source = cartSource,
        currentScreen = ScreenId.ProductDetail,
    )
}
