/*
 * Adds one shopping-list product to the cart through the view model's repository, writes the
 * outcome into its state flow and then refreshes. A thrown exception only records an error and
 * skips the refresh.
 */
package cz.ixlatia.app.vm.shoppinglists

import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.domain.common.Response
import cz.ixlatia.domain.model.CartSource
import cz.ixlatia.domain.model.shoppinglists.ShoppingListProductToCart
import cz.ixlatia.framework.uiState.toUiErrorFromResponse
import cz.ixlatia.framework.uiState.toUiErrorResult
import kotlinx.coroutines.flow.update

class AddProductToCartCoroutine(
	private val viewModel: ShoppingListViewModel,
	private val productId: Long,
	private val amount: Int
) {

	suspend fun execute() {
		val response: Response<Unit>
		try {
			// A non-positive amount is sent as quantity 1 (amount 0 gives 1, amount 3 gives 3).
			// The sale id is whatever productCache holds for this product id.
			response = viewModel.shoppingListsRepository.addAllShoppingListProductsToCart(
				listOf(
					ShoppingListProductToCart(
						productId = productId,
						quantity = if (amount > 0) amount else 1,
						saleId = viewModel.productCache[productId],
						source = CartSource.ShoppingListOne
					)
				)
			)
		} catch (throwable: Throwable) {
			viewModel.stateFlow.update { it.copy(error = throwable.toUiErrorResult()) }
			return
		}
		val state = viewModel.stateFlow
		val stateResponse = if (response is Response.Success) Response.Success(state.value.copy()) else response
		val newState = stateResponse.peek() as ShoppingListUiState?
		val error = if (stateResponse is Response.Error) ConsumableEvent(stateResponse.toUiErrorFromResponse()) else null
		// On success the state is copied unchanged and error becomes null, which clears any
		// earlier error.
		state.value = (newState ?: state.value).copy(error = error)

		// Runs after both success and error responses, but not after an exception.
		viewModel.refresh(showErrorDialog = true)
	}

}
