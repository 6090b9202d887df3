package cz.ixlatia.app.vm.homepage

import app.analytics.ScreenId
import cz.ixlatia.domain.model.CartSource
import product.data.ProductRemoveData

/**
 * Removes data.count pieces of this price variant and tags the change as coming from the homepage
 * for cart source and screen.
 */
private suspend fun HomepageViewModel.removePieceFromCart(data: ProductRemoveData) {
    cartUseCase.removeItem(
        cartItemId = data.productId,
        priceId = data.priceId,
        amount = data.count,
        source = CartSource.Hp,
        screenId = ScreenId.Homepage
    )
}
