package cz.ixlatia.baby_club.viewModel

import app.analytics.ScreenId
import cz.ixlatia.domain.model.CartSource
import kotlinx.coroutines.CoroutineScope

internal class AddProductToCartContinuation(
    private val viewModel: ProductsViewModel,
    private val productId: Long,
    private val priceId: Long?,
    private val count: Int,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Adds count units of the product to the cart, with the chosen price if any, tagged with the
     * baby club source and dashboard screen.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.cartUseCases.addItem(
            productId = productId,
            selectedPriceId = priceId,
            count = count,
            source = CartSource.BabyClub,
            screenId = ScreenId.BabyClubDashboard
        )
    }
}
