/*
 * Loads a shopping list by its code into ShoppingListViewModel's stateFlow, and can then sync the
 * cart. Both loading flags are set from the constructor's values before the repository call, and
 * both are cleared on every path that finishes. On Success, the list's products are also written
 * to shoppingListProducts before the state is replaced. An Error becomes a ConsumableEvent in
 * error, while any other Response kind clears error and keeps the old list.
 */
package cz.ixlatia.app.vm.shoppinglists

import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.domain.common.Response
import cz.ixlatia.framework.uiState.toUiErrorFromResponse
import cz.ixlatia.framework.uiState.toUiErrorResult
import kotlinx.coroutines.flow.update

class FetchShoppingListByCodeCoroutine(
    private val viewModel: ShoppingListViewModel,
    private val showReloading: Boolean,
    private val showLoading: Boolean,
    private val shoppingListCode: String,
    private val refreshCart: Boolean
) {
    suspend operator fun invoke() {
        // For example, showReloading = true and showLoading = false mark only a refresh.
        viewModel.stateFlow.update { it.copy(isReloading = showReloading, isLoading = showLoading) }
        val result = try {
            viewModel.shoppingListsRepository.getShoppingListByCode(shoppingListCode)
        } catch (e: Throwable) {
            // Nothing after this runs on a throw, so the cart is not synced either.
            viewModel.stateFlow.update {
                it.copy(
                    isReloading = false,
                    isLoading = false,
                    error = e.toUiErrorResult()
                )
            }
            return
        }
        val (shoppingList, error) = when (result) {
            is Response.Success -> Pair(
                first = result.data.also { shoppingList ->
                    viewModel.shoppingListProducts.value = shoppingList.products
                },
                second = null
            )

            is Response.Error -> Pair(first = null, second = result.toUiErrorFromResponse())
            else -> Pair(first = null, second = null)
        }
        viewModel.stateFlow.value = (shoppingList?.let {
            viewModel.stateFlow.value.copy(
                shoppingList = shoppingList
            )
        } ?: viewModel.stateFlow.value).copy(
            isReloading = false,
            isLoading = false,
            error = error?.let { ConsumableEvent(it) }
        )
        // Runs after the new state is published and whenever the fetch did not throw, so an Error
        // response still triggers a sync when refreshCart is true.
        if (refreshCart) viewModel.cartManager.sync()
    }
}
