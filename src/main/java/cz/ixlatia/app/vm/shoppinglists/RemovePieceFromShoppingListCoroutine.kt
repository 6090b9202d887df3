/*
 * Lowers a product's amount in the shopping list through the repository, then records the outcome
 * in the view model's stateFlow. A returned response, success or error, sets or clears the error
 * event and triggers refresh. A thrown exception only sets the error event and skips refresh.
 */
package cz.ixlatia.app.vm.shoppinglists

import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.domain.common.Response
import cz.ixlatia.framework.uiState.toUiErrorFromResponse
import cz.ixlatia.framework.uiState.toUiErrorResult
import kotlinx.coroutines.flow.update

internal suspend fun ShoppingListViewModel.removePieceFromShoppingList(productId: Long) {
    runCatching {
        shoppingListsRepository.decreaseAmountInShoppingListById(
            shoppingListId,
            productId
        )
    }.fold(
        onSuccess = {
            val response = it.map {
                // A success is mapped to a plain copy of the current state, with no other field
                // changed.
                stateFlow.value.copy()
            }
            // The error always follows the latest response, a success clears it
            stateFlow.value = (response.peek() ?: stateFlow.value).copy(
                error = (response as? Response.Error)?.let { error ->
                    ConsumableEvent(error.toUiErrorFromResponse())
                }
            )
            refresh()
        },
        onFailure = {
            stateFlow.update { state ->
                state.copy(
                    error = it.toUiErrorResult()
                )
            }
        }
    )
}
