/*
 * Creates a new shopping list from an order's picked products and tracks the call in the detail
 * view model's mutable state. isLoading is raised before the repository call and reset on every
 * exit. A success stores the returned list. An error response or a thrown exception stores a UI
 * error instead. The top-level extension below is the entry point that builds and runs the
 * coroutine.
 */
package cz.ixlatia.app.vm.shoppinglists

import cz.ixlatia.common.ConsumableEvent
import app.shoppinglists.order.CreateFromOrderData
import cz.ixlatia.domain.common.Response
import cz.ixlatia.domain.model.shoppinglists.ProductForShoppingList
import cz.ixlatia.domain.model.shoppinglists.ShoppingList
import cz.ixlatia.domain.model.shoppinglists.ShoppingListSource
import cz.ixlatia.framework.uiState.toUiErrorFromResponse
import cz.ixlatia.framework.uiState.toUiErrorResult
import kotlinx.coroutines.flow.update

class CreateShoppingListFromOrderCoroutine(
    private val viewModel: ShoppingListDetailViewModel,
    private val input: CreateFromOrderData,
) {

    suspend fun execute() {
        viewModel.mutableState.update {
            it.copy(
                isLoading = true
            )
        }
        val response: Response<ShoppingList>
        try {
            response = viewModel.shoppingListsRepository.createNewShoppingListFromOrder(
                name = input.name,
                orderId = input.orderId,
                products = input.products.map {
                    // Each picked product keeps its id and quantity and is tagged as an order
                    // item, while the list itself is created with the ShoppingListOrder source.
                    ProductForShoppingList(
                        productId = it.productId,
                        amount = it.quantity,
                        source = ShoppingListSource.ShoppingListOrderItem
                    )
                },
                cartSource = ShoppingListSource.ShoppingListOrder
            )
        } catch (throwable: Throwable) {
            // isLoading has to be cleared here too, otherwise a failed call would leave the screen
            // loading.
            viewModel.mutableState.update {
                it.copy(
                    isLoading = false,
                    error = throwable.toUiErrorResult()
                )
            }
            return
        }
        val state = viewModel.mutableState
        val stateResponse = if (response is Response.Success) {
            // Only shoppingList is replaced on success; suggestedNames and the other fields are
            // carried over from the current state.
            Response.Success(state.value.copy(shoppingList = response.data))
        } else {
            response
        }
        val newState = stateResponse.peek() as ShoppingListsCreateNewUiState?
        val error = if (stateResponse is Response.Error) ConsumableEvent(stateResponse.toUiErrorFromResponse()) else null
        // error is null on success, so an earlier error is cleared at the same time as isLoading.
        state.value = (newState ?: state.value).copy(
            isLoading = false,
            error = error,
        )
    }

}

/** Creates the list from the order's picked products (the from-order sheet's create button). */
suspend fun ShoppingListDetailViewModel.createListFromOrder(input: CreateFromOrderData) =
    CreateShoppingListFromOrderCoroutine(this, input).execute()
