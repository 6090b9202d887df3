/*
 * Removes the given count of one product, with an optional price id, through the landing view
 * model's cart use case, tagged with the search source and screen.
 */
package cz.ixlatia.app.vm.search

import app.analytics.ScreenId
import cz.ixlatia.domain.model.CartSource

internal class LandingRemoveFromCartCoroutine(
    private val viewModel: SearchLandingTabViewModel,
    private val productId: Long,
    private val priceId: Long?,
    private val count: Int,
) {
    suspend operator fun invoke() {
        viewModel.cartUseCase.removeItem(productId, priceId, count, CartSource.Search, ScreenId.Search)
    }
}
