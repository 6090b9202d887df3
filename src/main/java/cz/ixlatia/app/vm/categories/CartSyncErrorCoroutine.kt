/*
 * Stores a cart sync error message event in the category view model's UI state, replacing any
 * message held before.
 */
package cz.ixlatia.app.vm.categories

import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.framework.uiState.UiError
import kotlinx.coroutines.flow.updateAndGet

class CartSyncErrorCoroutine(private val viewModel: BaseCategoryViewModel) {

    suspend operator fun invoke(error: ConsumableEvent<String>) {
        // The value returned by `updateAndGet` is not used; only the atomic update matters here.
        viewModel.uiStateFlow.updateAndGet {
            it.copy(cartSyncErrorMessage = error)
        }
    }
}
