package cz.ixlatia.app.vm.shoppinglists

import cz.ixlatia.domain.common.Response
import cz.ixlatia.framework.uiState.toUiErrorResult
import kotlinx.coroutines.flow.update

/**
 * Loads the shopping list and marks each of its products as not being added.
 * Failures are reported through the UI state.
 */
internal suspend fun ShoppingListWhispererViewModel.fetchShoppingList() {
    // Loading is cleared in both the success and the failure branch, so the flag never stays set.
    mutableUiState.update { it.copy(isLoading = true) }
    runCatching { shoppingListsRepository.getShoppingListById(shoppingListId) }
        .onSuccess { response ->
            if (response is Response.Success) {
                // Only a successful response resets the adding states; any other response leaves
                // them unchanged and sets no error.
                productAddingStates.value = response.data.products.associate { it.id to false }
            }
            mutableUiState.update { it.copy(isLoading = false) }
        }
        .onFailure { error ->
            mutableUiState.update {
                it.copy(isLoading = false, error = error.toUiErrorResult())
            }
        }
}
