/*
 * Adds one product to the current shopping list by id, passing null as the third argument, then
 * merges the response into stateFlow and refreshes, and a thrown exception only sets the error.
 */
package cz.ixlatia.app.vm.shoppinglists

import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.domain.common.Response
import cz.ixlatia.framework.uiState.toUiErrorFromResponse
import cz.ixlatia.framework.uiState.toUiErrorResult
import kotlinx.coroutines.flow.update

internal suspend fun ShoppingListViewModel.addPieceToShoppingList(productId: Long) {
    runCatching {
        shoppingListsRepository
            .addToShoppingListById(
                shoppingListId,
                productId,
                null,
            )
    }.onSuccess {
        // Unlike the cart variant, isLoading is never touched here, and refresh() runs even when
        // the response is an error.
        stateFlow.value = (
            it
                .map { stateFlow.value.copy() }
                .peek()
                ?: stateFlow.value
            ).copy(error = (it as? Response.Error)?.toUiErrorFromResponse()?.let { ConsumableEvent(it) })

        refresh()
    }.onFailure { error ->
        stateFlow.update { currentState ->
            currentState.copy(error = error.toUiErrorResult())
        }
    }
}
