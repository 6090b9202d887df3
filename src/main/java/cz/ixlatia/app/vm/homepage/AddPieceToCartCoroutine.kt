/*
 * Adds a homepage product to the cart. AddPieceToCartCoroutine wraps the extension as a suspend
 * lambda that ignores its scope argument.
 */
package cz.ixlatia.app.vm.homepage

import app.analytics.ScreenId
import cz.ixlatia.domain.model.CartSource
import kotlinx.coroutines.CoroutineScope
import product.data.ProductAddData

internal suspend fun HomepageViewModel.addPieceToCart(data: ProductAddData) {
    // The data's priceId is passed as the store id.
    cartUseCase.addItem(
        productId = data.productId,
        storeId = data.priceId,
        quantity = data.count,
        source = CartSource.Hp,
        screenId = ScreenId.Homepage,
    )
}

class AddPieceToCartCoroutine(private val viewModel: HomepageViewModel, private val data: ProductAddData) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.addPieceToCart(data)
}
