/*
 * Removes the given count of one product, with an optional price id, through the product view
 * model's cart update use case, tagged with the search source and screen.
 */
package cz.ixlatia.app.vm.search

import app.analytics.ScreenId
import cz.ixlatia.domain.model.CartSource

internal class ProductRemoveFromCartCoroutine(
    private val viewModel: SearchProductTabViewModel,
    private val productId: Long,
    private val priceId: Long?,
    private val count: Int,
) {
    suspend operator fun invoke() {
        viewModel.cartUpdateUseCase.removeItem(productId, priceId, count, CartSource.Search, ScreenId.Search)
    }
}
