/*
 * Suspending action that adds a product to the cart through the view model's cart update use case,
 * always reporting the search screen as origin.
 */
package cz.ixlatia.app.vm.search

import app.analytics.ScreenId
import cz.ixlatia.domain.model.CartSource

class ProductAddToCartCoroutine(
    private val searchProductTabViewModel: SearchProductTabViewModel,
    private val productId: Long,
    private val priceId: Long?,
    private val count: Int,
    private val cartSource: CartSource
) {

    suspend operator fun invoke() {
        searchProductTabViewModel.cartUpdateUseCase.addItem(
            productId,
            priceId,
            count,
            cartSource,
            ScreenId.Search
        )
    }
}
