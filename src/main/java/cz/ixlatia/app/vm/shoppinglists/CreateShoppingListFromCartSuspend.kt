/*
 * Creates a shopping list from the cart under the given name. Loading is raised in mutableState
 * before the call, and the result either stores the created list or turns a Response.Error or a
 * thrown exception into the error field, with loading cleared in every case.
 */
package cz.ixlatia.app.vm.shoppinglists

import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.domain.common.Response
import cz.ixlatia.domain.model.shoppinglists.ShoppingListSource
import cz.ixlatia.framework.uiState.toUiErrorFromResponse
import cz.ixlatia.framework.uiState.toUiErrorResult
import kotlinx.coroutines.flow.update

internal suspend fun ShoppingListNameViewModel.createShoppingList(input: String) {
    mutableState.update { currentState ->
        currentState.copy(isLoading = true)
    }
    runCatching {
        shoppingListsRepository.createNewShoppingListFromCart(
            input,
            ShoppingListSource.ShoppingListCart,
        )
    }.onSuccess {
        mutableState.value = (
            it
                .map {
                    // The lambda's receiver is the created list; when peek gives nothing back, the
                    // elvis keeps the current state instead.
                    mutableState.value.copy(shoppingList = this)
                }.peek()
                ?: mutableState.value
            ).copy(
                isLoading = false,
                error = (it as? Response.Error<*>)?.let { e -> ConsumableEvent(e.toUiErrorFromResponse()) },
            )
    }.onFailure { error ->
        mutableState.update { currentState ->
            currentState.copy(error = error.toUiErrorResult(), isLoading = false)
        }
    }
}
