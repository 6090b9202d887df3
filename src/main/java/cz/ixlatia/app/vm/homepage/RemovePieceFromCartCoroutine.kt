/*
 * Packs a homepage cart removal into a suspend function object that a caller runs with a
 * CoroutineScope. It hands the product data to the view model's cart use case.
 */
package cz.ixlatia.app.vm.homepage

import app.analytics.ScreenId
import cz.ixlatia.domain.model.CartSource
import kotlinx.coroutines.CoroutineScope
import product.data.ProductRemoveData

private suspend fun HomepageViewModel.removePieceFromCart(data: ProductRemoveData) {
    // Passes priceId as storeId and count as quantity, and tags the removal with the homepage
    // source and screen.
    cartUseCase.removeItem(
        productId = data.productId,
        storeId = data.priceId,
        quantity = data.count,
        source = CartSource.Hp,
        screenId = ScreenId.Homepage
    )
}

class RemovePieceFromCartCoroutine(private val viewModel: HomepageViewModel, private val data: ProductRemoveData) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.removePieceFromCart(data)
}
