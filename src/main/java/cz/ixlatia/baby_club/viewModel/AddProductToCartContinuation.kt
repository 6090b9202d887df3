/*
 * Adds a given count of a product to the cart through the cart use cases, tagged with the baby
 * club source and the dashboard screen. The optional price id is passed on as the store id.
 */
package cz.ixlatia.baby_club.viewModel

import app.analytics.ScreenId
import cz.ixlatia.domain.model.CartSource
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

internal class AddProductToCartContinuation(
    private val viewModel: ProductCartViewModel,
    private val productId: Long,
    private val priceId: Long?,
    private val count: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // priceId is sent as storeId, and a null is passed through as it is.
        viewModel.cartUseCases.addItem(
            productId = productId,
            storeId = priceId,
            quantity = count,
            source = CartSource.BabyClub,
            screenId = ScreenId.BabyClubDashboard
        )
    }
}

/** Puts [count] pieces of a club deal's product in the cart. */
internal suspend fun ProductCartViewModel.onAddToCartClick(productId: Long, priceId: Long?, count: Int) =
    AddProductToCartContinuation(this, productId, priceId, count)(viewModelScope)
