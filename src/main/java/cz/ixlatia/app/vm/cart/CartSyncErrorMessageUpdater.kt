/*
 * Stores each sync error event in the view model's UI state. It replaces only cartSyncErrorMessage
 * and uses copy to keep the other fields.
 */
package cz.ixlatia.app.vm.cart

import cz.ixlatia.common.ConsumableEvent
import kotlinx.coroutines.flow.update

internal class CartSyncErrorMessageUpdater(
    private val cartViewModel: CartViewModel
) : suspend (ConsumableEvent<String>) -> Unit {

    override suspend fun invoke(event: ConsumableEvent<String>) {
        cartViewModel.uiState.update {
            it.copy(cartSyncErrorMessage = event)
        }
    }
}
