/*
 * Sends the items from collectCartItems() to the repository's add-to-cart call and writes the
 * outcome into stateFlow. Loading is set first and cleared in both branches, and only the
 * non-throwing branch reloads the list from cache afterwards.
 */
package cz.ixlatia.app.vm.shoppinglists

import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.domain.common.Response
import cz.ixlatia.framework.uiState.toUiErrorFromResponse
import cz.ixlatia.framework.uiState.toUiErrorResult
import kotlinx.coroutines.flow.update

internal suspend fun ShoppingListViewModel.addAllShoppingListProductsToCart() {
    stateFlow.update { currentState ->
        currentState.copy(isLoading = true)
    }
    // A returned Response.Error still lands in onSuccess and becomes the error field, while only a
    // thrown exception reaches onFailure.
    runCatching { shoppingListsRepository.addAllShoppingListProductsToCart(collectCartItems()) }
        .onSuccess { response ->
            stateFlow.value = (
                response
                    .map { stateFlow.value.copy() }
                    .peek()
                    ?: stateFlow.value
                ).copy(
                    isLoading = false,
                    error = (response as? Response.Error)?.toUiErrorFromResponse()?.let { ConsumableEvent(it) },
                )

            // Reload the list regardless of the outcome so the cart state is in sync
            refresh(fromCache = true)
        }.onFailure { error ->
            stateFlow.update { currentState ->
                currentState.copy(isLoading = false, error = error.toUiErrorResult())
            }
        }
}
