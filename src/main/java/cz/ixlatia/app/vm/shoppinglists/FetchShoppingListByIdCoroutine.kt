/*
 * Follows the same flow as the fetch by code, but looks the list up by its numeric id. It sets
 * both loading flags from the constructor and calls the repository. On Success it copies the
 * products into shoppingListProducts and stores the list in stateFlow. Either way it clears the
 * flags and records any error as a ConsumableEvent.
 */
package cz.ixlatia.app.vm.shoppinglists

import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.domain.common.Response
import cz.ixlatia.framework.uiState.toUiErrorFromResponse
import cz.ixlatia.framework.uiState.toUiErrorResult
import kotlinx.coroutines.flow.update

class FetchShoppingListByIdCoroutine(
    private val viewModel: ShoppingListViewModel,
    private val showReloading: Boolean,
    private val showLoading: Boolean,
    private val shoppingListId: Long,
    private val refreshCart: Boolean,
) {
    suspend operator fun invoke() {
        viewModel.stateFlow.update { it.copy(isReloading = showReloading, isLoading = showLoading) }
        val result = try {
            viewModel.shoppingListsRepository.getShoppingListById(shoppingListId)
        } catch (e: Throwable) {
            // A thrown exception clears both flags and returns early, skipping the cart sync.
            viewModel.stateFlow.update {
                it.copy(isReloading = false, isLoading = false, error = e.toUiErrorResult())
            }
            return
        }
        // Any Response kind other than Success or Error yields no list and no error, so the
        // previous list stays and error is cleared.
        val (shoppingList, error) = when (result) {
            is Response.Success -> Pair(
                first = result.data.also { s -> viewModel.shoppingListProducts.value = s.products },
                second = null,
            )
            is Response.Error -> Pair(first = null, second = result.toUiErrorFromResponse())
            else -> Pair(first = null, second = null)
        }
        viewModel.stateFlow.value = (shoppingList?.let {
            viewModel.stateFlow.value.copy(shoppingList = it)
        } ?: viewModel.stateFlow.value).copy(
            isReloading = false, isLoading = false, error = error?.let { ConsumableEvent(it) },
        )
        // Reached on both Success and Error responses, only after stateFlow has been updated.
        if (refreshCart) viewModel.cartManager.sync()
    }
}
