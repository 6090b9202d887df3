/*
 * Stores each cart sync error message event in the UI state, replacing the previous one.
 */
package cz.ixlatia.app.vm.product

import cz.ixlatia.common.ConsumableEvent
import kotlinx.coroutines.flow.update

internal suspend fun ProductDetailViewModel.observeCartSyncErrorMessage(consumableEvent: ConsumableEvent<String>) {
    mutableState.update { state ->
        state.copy(cartSyncErrorMessage = consumableEvent)
    }
}
