package cz.ixlatia.baby_club.viewModel

import app.analytics.ScreenId
import cz.ixlatia.domain.model.CartSource
import kotlinx.coroutines.CoroutineScope

internal class RemoveProductFromCartContinuation(
    private val viewModel: ProductsViewModel,
    private val productId: Long,
    private val priceId: Long?,
    private val count: Int,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Removes count units of the product from the cart, with the same baby club source and
     * dashboard screen as the add path.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.cartUseCases.removeItem(
            productId = productId,
            selectedPriceId = priceId,
            source = CartSource.BabyClub,
            screenId = ScreenId.BabyClubDashboard,
            count = count
        )
    }
}
