/*
 * Adds the product to, or removes it from, one shopping list for AddToShoppingListViewModel,
 * changing the list selection in state before the repository call. A successful response confirms
 * the change. An error response or a thrown exception reverses it by applying the opposite flag
 * and stores an error. The product user-data cache is invalidated only after a response arrives,
 * not when the call throws.
 */
package cz.ixlatia.app.vm.shoppinglists

import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.domain.common.Response
import cz.ixlatia.domain.model.shoppinglists.ShoppingListSource
import cz.ixlatia.framework.uiState.toUiErrorFromResponse
import cz.ixlatia.framework.uiState.toUiErrorResult
import kotlinx.coroutines.flow.update

suspend fun AddToShoppingListViewModel.AddOrRemoveProductLambda(
    shoppingListId: Long,
    add: Boolean
) {
    // Apply optimistic update
    mutableState.update {
        // The selection changes before the request so it shows at once; it is later confirmed or
        // reversed.
        updateListSelection(it, shoppingListId, add, true, false)
    }

    runCatching {
        if (add) {
            shoppingListsRepository.addToShoppingListById(
                shoppingListId = shoppingListId,
                productId = productId,
                source = ShoppingListSource.ProductDetail
            )
        } else {
            shoppingListsRepository.removeFromShoppingListById(
                shoppingListId = shoppingListId,
                productId = productId
            )
        }
    }.onSuccess { response ->

        val newUiState = when (response) {
            is Response.Success<*> -> {
                // The confirmation reads mutableState.value when the response arrives, so it keeps
                // any state changes made while the request was running.
                Response.Success(
                    updateListSelection(mutableState.value, shoppingListId, add, false, true)
                )
            }

            else -> {
                response
            }
        }

        val errorEvent = (newUiState as? Response.Error<*>)?.let { ConsumableEvent(it.toUiErrorFromResponse()) }

        if (errorEvent != null) {
            // Rollback
            mutableState.update {
                // Rollback reapplies the selection with !add: a failed add (add = true) clears the
                // selection the optimistic step had set.
                updateListSelection(it, shoppingListId, !add, false, false)
            }
        }

        // Update the errorEvent in current state
        mutableState.value =
            (newUiState.peek() as ShoppingListAddToListUiState? ?: mutableState.value).copy(error = errorEvent)

        useCaseHolder.productRepository.invalidateProductUserDataCache()
    }.onFailure { error ->
        mutableState.update {
            updateListSelection(it, shoppingListId, !add, false, false)
        }

        mutableState.update { uiState ->
            uiState.copy(
                error = error.toUiErrorResult()
            )
        }
    }
}
