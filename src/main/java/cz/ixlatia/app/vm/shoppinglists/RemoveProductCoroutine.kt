package cz.ixlatia.app.vm.shoppinglists

import cz.ixlatia.app.ui.shoppinglists.ListItem
import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.domain.common.Response
import cz.ixlatia.framework.uiState.toUiErrorFromResponse
import cz.ixlatia.framework.uiState.toUiErrorResult
import kotlinx.coroutines.flow.update

/**
 * Removes the whole product, where removePieceFromShoppingList lowers its amount. Any
 * returned response, success or error, triggers refresh. A thrown exception only sets the error
 * event.
 */
internal suspend fun ShoppingListViewModel.removeProduct(product: ListItem.Product) {
    runCatching {
        shoppingListsRepository.removeFromShoppingListById(
            shoppingListId,
            product.productId
        )
    }.fold(
        onSuccess = {
            val response = it.map {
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
