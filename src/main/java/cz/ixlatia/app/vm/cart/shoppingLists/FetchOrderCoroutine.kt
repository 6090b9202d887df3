/*
 * Loads the buy-again products for `listId`, turns each one into a screen item, and writes the
 * outcome into `stateFlow`. An exception from the repository ends the load early, with the error
 * in the state. A `Response.Success` passes all product ids to `prefetchProducts`, then waits on
 * each product's flow in turn. Any other response goes on to the final step, which always clears
 * `isLoading`. `selectOrDeselectAll` separately rewrites every item's selection flag.
 */
package cz.ixlatia.app.vm.cart.shoppingLists

import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.common.Response
import cz.ixlatia.domain.model.order.BuyAgainProduct
import cz.ixlatia.framework.uiState.toUiErrorFromResponse
import cz.ixlatia.framework.uiState.toUiErrorResult
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import app.util.AppUtils
import app.buyagain.BuyAgainItem

internal suspend fun ShoppingListViewModel.fetchOrderCoroutine() {
        val order = runCatching { orderUseCase.repository.getBuyAgainProducts(listId) }

        order.onFailure { error ->
            stateFlow.update {
                it.copy(
                    isLoading = false,
                    error = error.toUiErrorResult()
                )
            }
            // This is a non-local return from the inline `onFailure`, so the success path below
            // never runs after a failure.
            return
        }
        val result = order.getOrThrow()

        // A successful response is mapped to the new state, any other response is passed on as it is
        val response = when (result) {
            is Response.Success -> {
                productUseCase.prefetchProducts(result.data.map(BuyAgainProduct::id))

                // Products are awaited one after another, each suspending until its flow gives a
                // non-Processing resource; `mapNotNull` drops any product whose resource carries
                // no data.
                val items = result.data.mapNotNull { product ->
                    val productList = productListUseCase.getProductFlow(
                        listKey = product.id,
                        categoryType = "normal"
                    )
                        .filter { it !is Resource.Processing }
                        .first()

                    productList.peek()?.let { AppUtils.toProductItem(it, product.amount) }
                }
                Response.Success(
                    stateFlow.value.copy(
                        items = items,
                        isLoading = items.isEmpty()
                    )
                )
            }

            else -> result
        }
        // A null state here means the current state is kept, and only the loading flag and error
        // are replaced.
        val state = response.peek() as OrderShoppingListUiState?
        val error = if (response is Response.Error) {
            ConsumableEvent(response.toUiErrorFromResponse())
        } else {
            null
        }
        // On success the error becomes null, so any earlier error event is cleared.
        stateFlow.value = (state ?: stateFlow.value).copy(
            isLoading = false,
            error = error
        )
    }

/** The screen's "select all" box: selects or deselects every item, keeping its pieces. */
fun ShoppingListViewModel.selectOrDeselectAll(select: Boolean) {
    // `update` re-runs the lambda against the latest state if another writer changes it first, so
    // no concurrent change is lost.
    stateFlow.update { state -> state.copy(items = state.items.map { BuyAgainItem.copyWithAmount(it, it.amount, select) }) }
}
