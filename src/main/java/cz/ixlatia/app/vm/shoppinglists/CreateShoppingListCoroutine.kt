/*
 * Runs one create-list request for ShoppingListsCreateNewViewModel and folds the outcome into its
 * mutableState. It sets isLoading first, then calls the repository with the given name plus the
 * view model's userId and shoppingListSource. A thrown exception ends the run with isLoading
 * cleared and the error stored. A Success replaces shoppingList, and an Error wraps its UI error
 * in a ConsumableEvent.
 */
package cz.ixlatia.app.vm.shoppinglists

import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.domain.common.Response
import cz.ixlatia.framework.uiState.toUiErrorFromResponse
import cz.ixlatia.framework.uiState.toUiErrorResult
import kotlinx.coroutines.flow.update

class CreateShoppingListCoroutine(
    private val viewModel: ShoppingListsCreateNewViewModel,
    private val input: String
) {
    suspend operator fun invoke() {
        viewModel.mutableState.update { it.copy(isLoading = true) }
        val result = try {
            val userId = viewModel.userId
            val source = viewModel.shoppingListSource
            viewModel.shoppingListsRepository.createNewShoppingList(
                input,
                userId,
                source
            )
        } catch (e: Throwable) {
            viewModel.mutableState.update { it.copy(isLoading = false, error = e.toUiErrorResult()) }
            return
        }
        // Any other Response kind keeps the current shoppingList and clears error.
        val (shoppingList, error) = when (result) {
            is Response.Success -> Pair(first = result.data, second = null)
            is Response.Error -> Pair(first = null, second = result.toUiErrorFromResponse())
            else -> Pair(first = null, second = null)
        }
        // Builds on the state value read after the repository call returns. Only shoppingList,
        // isLoading and error change.
        val state = (shoppingList?.let {
            viewModel.mutableState.value.copy(shoppingList = it)
        } ?: viewModel.mutableState.value).copy(
            isLoading = false,
            error = error?.let { ConsumableEvent(it) }
        )
        viewModel.mutableState.value = state
    }
}
