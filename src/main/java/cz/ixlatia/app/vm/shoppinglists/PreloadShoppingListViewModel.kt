/*
 * Loads one shopping list by its code as soon as the view model is created and exposes progress
 * through a read-only StateFlow. Loading is set first. A thrown exception, a returned
 * Response.Error and a successful response each end by clearing it, and the first two also store
 * an error.
 */
package cz.ixlatia.app.vm.shoppinglists

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.domain.common.Response
import cz.ixlatia.domain.repository.ShoppingListsRepository
import cz.ixlatia.framework.uiState.toUiErrorFromResponse
import cz.ixlatia.framework.uiState.toUiErrorResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PreloadShoppingListViewModel(
    val shoppingListCode: String,
    val shoppingListsRepository: ShoppingListsRepository,
) : ViewModel() {
    private val mutableUiState = MutableStateFlow(PreloadShoppingListUiState())
    val uiState: StateFlow<PreloadShoppingListUiState> = mutableUiState

    init {
        viewModelScope.launch {
            fetchShoppingList()
        }
    }

    private suspend fun fetchShoppingList() {
        mutableUiState.update { it.copy(isLoading = true) }
        // Exceptions thrown by the repository reach onFailure, while an error returned as
        // Response.Error arrives in onSuccess and is handled there.
        runCatching {
            shoppingListsRepository.getShoppingListByCode(shoppingListCode)
        }
            .onSuccess { result ->
                if (result is Response.Error) {
                    mutableUiState.update { it.copy(isLoading = false, error = ConsumableEvent(result.toUiErrorFromResponse())) }
                    // Return early so the merge below does not overwrite the error state just set.
                    return@onSuccess
                }
                // A success is rewrapped with a copy of the current state holding the fetched
                // list; if peek yields null, the current state is kept and only loading is
                // cleared.
                val updatedResponse = if (result is Response.Success) {
                    Response.Success(mutableUiState.value.copy(shoppingList = result.data))
                } else {
                    result
                }
                val updatedState = updatedResponse.peek() as PreloadShoppingListUiState?

                mutableUiState.value = (updatedState ?: mutableUiState.value).copy(isLoading = false)
            }
            .onFailure { error ->
                mutableUiState.update { it.copy(isLoading = false, error = error.toUiErrorResult()) }
            }
    }
}
