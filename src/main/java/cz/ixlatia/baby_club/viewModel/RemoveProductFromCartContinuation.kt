/*
 * Takes a given count of a product out of the cart through the cart use cases, labelled with the
 * baby club source and the dashboard screen. The extension below passes viewModelScope, which
 * invoke does not use.
 */
package cz.ixlatia.baby_club.viewModel

import app.analytics.ScreenId
import cz.ixlatia.domain.model.CartSource
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

internal class RemoveProductFromCartContinuation(
    private val viewModel: ProductCartViewModel,
    private val productId: Long,
    private val priceId: Long?,
    private val count: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The optional priceId is sent as storeId, null included.
        viewModel.cartUseCases.removeItem(
            productId = productId,
            storeId = priceId,
            source = CartSource.BabyClub,
            screenId = ScreenId.BabyClubDashboard,
            quantity = count
        )
    }
}

/** Takes [count] pieces of a club deal's product out of the cart. */
internal suspend fun ProductCartViewModel.onRemoveFromCartClick(productId: Long, priceId: Long?, count: Int) =
    RemoveProductFromCartContinuation(this, productId, priceId, count)(viewModelScope)
