/*
 * Requests recommended products for the stored product id with the amount of each incoming cart
 * state, returning the use case result untyped.
 */
package cz.ixlatia.app.vm.search

import cz.ixlatia.domain.model.CartState

class RecommendedProductsLoader(
    private val searchProductTabViewModel: SearchProductTabViewModel,
    private val productId: Long,
) : (CartState) -> Any? {

    override fun invoke(cartState: CartState) =
        searchProductTabViewModel.searchUseCase.getRecommendedProducts(productId, cartState.amount)
}
