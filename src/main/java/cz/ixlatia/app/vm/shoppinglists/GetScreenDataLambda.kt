/*
 * Loads the add-to-list screen: sets isLoading, loads the list previews and then the product user
 * data in that order, and on an exception clears loading and stores the error.
 */
package cz.ixlatia.app.vm.shoppinglists

import cz.ixlatia.framework.uiState.toUiErrorResult
import kotlinx.coroutines.flow.update

suspend fun AddToShoppingListViewModel.GetScreenDataLambda() {
    mutableState.update {
        it.copy(isLoading = true)
    }
    runCatching {
        loadShoppingListPreviews()
        loadProductUserData()
    }.onFailure { error ->
        mutableState.update {
            it.copy(
                isLoading = false,
                error = error.toUiErrorResult()
            )
        }
    }
}
