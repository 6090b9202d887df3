/*
 * Creates a new shopping list from the view model's held products and records the outcome in
 * mutableState. It raises the loading flag, calls the use case once, then turns either a Response
 * or a thrown exception into the next state, clearing isLoading on every path.
 */
package cz.ixlatia.app.vm.shoppinglists

import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.domain.common.Response
import cz.ixlatia.domain.model.shoppinglists.ProductForShoppingList
import cz.ixlatia.domain.model.shoppinglists.ShoppingListSource
import cz.ixlatia.framework.uiState.toUiErrorFromResponse
import cz.ixlatia.framework.uiState.toUiErrorResult
import kotlinx.coroutines.flow.update

/*
    Uses runCatching but still handles the Response returned by the use case, so a returned error
    and a thrown exception both end up in the ui state.
 */
internal suspend fun ShoppingListsSaveSharedViewModel.createShoppingList(input: String) {
    // Set before the call so the UI shows progress; both fold branches below reset it.
    mutableState.update { it.copy(isLoading = true) }
    runCatching {
        // Every product is tagged ShoppingListShared, while the list itself uses the view model's
        // shoppingListSource.
        shoppingListUseCase.addProductsToNewShoppingList(
            input,
            shoppingListSource,
            productIds.map { product ->
                ProductForShoppingList(product.productId, product.amount, ShoppingListSource.ShoppingListShared)
            },
        )
    }.fold(
        onSuccess = {
            val newState = when (it) {
                is Response.Success -> {
                    // Success is rewrapped with the updated state so peek yields it; other
                    // responses pass through unchanged, and the current state is kept when peek
                    // gives null.
                    Response.Success(
                        mutableState.value.copy(
                            shoppingList = it.data,
                        )
                    )
                }
                else -> it
            }
            val uiState = newState.peek() as ShoppingListsCreateNewUiState?
            val event = (newState as? Response.Error<*>)?.let { error -> ConsumableEvent(error.toUiErrorFromResponse()) }

            mutableState.value = (uiState ?: mutableState.value).copy(
                isLoading = false,
                error = event,
            )
        },
        onFailure = { throwable ->
            mutableState.update { state ->
                state.copy(
                    isLoading = false,
                    error = throwable.toUiErrorResult(),
                )
            }
        },
    )
}
