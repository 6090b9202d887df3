package cz.ixlatia.app.vm.homepage

import app.analytics.ScreenId
import cz.ixlatia.domain.model.CartSource
import product.data.ProductAddData

internal suspend fun HomepageViewModel.addPieceToCart(data: ProductAddData) {
    // Adds data.count pieces, always tagged with the homepage cart source and screen.
    cartUseCase.addItem(
        productId = data.productId,
        priceId = data.priceId,
        volume = data.count,
        source = CartSource.Hp,
        screenId = ScreenId.Homepage,
    )
}
