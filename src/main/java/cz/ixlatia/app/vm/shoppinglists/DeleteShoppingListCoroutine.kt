/*
 * Deletes the view model's current shopping list and reports the result through its state flow. A
 * success sets a new isDeleted event. An error response or a thrown exception sets a UI error
 * instead.
 */
package cz.ixlatia.app.vm.shoppinglists

import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.domain.common.Response
import cz.ixlatia.framework.uiState.toUiErrorFromResponse
import cz.ixlatia.framework.uiState.toUiErrorResult
import kotlinx.coroutines.flow.update

class DeleteShoppingListCoroutine(
	private val viewModel: ShoppingListViewModel
) {

	suspend fun execute() {
		val response: Response<Unit>
		try {
			response = viewModel.shoppingListsRepository.deleteShoppingList(viewModel.shoppingListId)
		} catch (throwable: Throwable) {
			viewModel.stateFlow.update { it.copy(error = throwable.toUiErrorResult()) }
			return
		}
		val state = viewModel.stateFlow
		val stateResponse = if (response is Response.Success) {
			Response.Success(state.value.copy(isDeleted = ConsumableEvent(true)))
		} else {
			response
		}
		val newState = stateResponse.peek() as ShoppingListUiState?
		val error = if (stateResponse is Response.Error) ConsumableEvent(stateResponse.toUiErrorFromResponse()) else null
		// After a successful delete error is null, so the state ends up holding the isDeleted
		// event and no error.
		state.value = (newState ?: state.value).copy(error = error)
	}

}
