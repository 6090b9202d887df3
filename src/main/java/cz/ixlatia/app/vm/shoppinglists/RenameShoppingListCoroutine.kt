/*
 * Renames a shopping list through the repository and merges the result into the rename screen's
 * state. Loading is switched off whether the call succeeds, returns an error response or throws.
 */
package cz.ixlatia.app.vm.shoppinglists

import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.domain.common.Response
import cz.ixlatia.framework.uiState.toUiErrorFromResponse
import cz.ixlatia.framework.uiState.toUiErrorResult
import kotlinx.coroutines.flow.update

internal suspend fun ShoppingListActionRenameViewModel.renameShoppingList() {
    state.update { it.copy(isLoading = true) }
    // The name sent is the one currently in the UI state. A thrown exception becomes a failure
    // instead of escaping, and a response is mapped to a copy of the state holding the returned
    // list.
    runCatching { repository.updateShoppingListById(shoppingListId, uiState.value.name, repeatDay) }
        .map { it.map { state.value.copy(shoppingList = this) } }
        .onSuccess { response ->
            val updatedState = response.peek()
            // Only an error response produces an event, so a success clears any earlier error.
            val responseError = (response as? Response.Error)?.let { error ->
                ConsumableEvent(error.toUiErrorFromResponse())
            }
            // If peek yields nothing, the current state is reused, so the typed name is kept.
            state.value = (updatedState ?: state.value).copy(
                isLoading = false,
                error = responseError,
            )
        }
        .onFailure { error ->
            state.update { it.copy(isLoading = false, error = error.toUiErrorResult()) }
        }
}
