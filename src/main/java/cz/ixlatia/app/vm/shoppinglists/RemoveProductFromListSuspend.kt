package cz.ixlatia.app.vm.shoppinglists

import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.domain.common.Response
import cz.ixlatia.framework.uiState.toUiErrorFromResponse
import cz.ixlatia.framework.uiState.toUiErrorResult
import kotlinx.coroutines.flow.update

/**
 * Removes a product from a shopping list.
 * Marks the product as loading while the request runs.
 */
class RemoveProductFromListSuspend(
    private val viewModel: ShoppingListWhispererViewModel,
    private val productId: Long,
) {
    /**
     * The loading flag is set before the request so the product shows as loading for its whole
     * duration.
     */
    suspend fun execute() {
        // Set loading state for this product
        ShoppingListWhispererViewModel.setProductLoading(viewModel, productId, true)

        // Thrown exceptions go to onFailure; a Response.Error still arrives in onSuccess and is
        // handled there.
        viewModel.runCatching {
            shoppingListsRepository.removeFromShoppingListById(
                shoppingListId,
                productId,
            )
        }.fold(
            onSuccess = { res ->
                val data = when (res) {
                    is Response.Success -> viewModel.mutableUiState.value.copy()
                    else -> res.peek() as ShoppingListWhispererUiState?
                }
                val error = (res as? Response.Error)?.let {
                    // A non-null error decides the loading handling below: the product's entry is
                    // reset to false on error, or removed entirely on success.
                    ConsumableEvent(it.toUiErrorFromResponse())
                }

                if (error != null) {
                    // Show error and clear the loading state
                    ShoppingListWhispererViewModel.setProductLoading(viewModel, productId, false)
                } else {
                    // Success - drop the loading state of this product
                    ShoppingListWhispererViewModel.removeProductLoading(viewModel, productId)
                }

                val finalData = data ?: viewModel.mutableUiState.value
                val newState = finalData.copy(
                    error = error,
                )

                viewModel.mutableUiState.value = newState
                // Invalidate cache only at the end
                viewModel.productCacheUseCase.productRepository.invalidateProductUserDataCache()
            },
            onFailure = { throwable ->
                // Clear the loading state and show the error
                ShoppingListWhispererViewModel.setProductLoading(viewModel, productId, false)
                viewModel.mutableUiState.update { it.copy(error = throwable.toUiErrorResult()) }
            },
        )
    }
}

/** Takes the product off the list (the whisperer row's second tap). */
suspend fun ShoppingListWhispererViewModel.removeProductFromList(productId: Long) =
    RemoveProductFromListSuspend(this, productId).execute()
