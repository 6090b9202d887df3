/*
 * Backs a product search-and-suggest screen that adds products to the shopping list identified by
 * shoppingListId. Typed text is written into searchQuery; after a 500 ms debounce, each value goes
 * to SearchQueryCollector. That collector cancels and replaces searchJob and recommendedJob and
 * writes into mutableUiState, which is why those members are public. Adding a product marks it in
 * productAddingStates, calls the repository, and then updates the error state and invalidates the
 * product caches. The companion helpers always assign a new map, so LiveData observers receive a
 * fresh value.
 */
package cz.ixlatia.app.vm.shoppinglists

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.domain.common.Response
import cz.ixlatia.domain.model.shoppinglists.ShoppingListSource
import cz.ixlatia.domain.repository.ShoppingListsRepository
import cz.ixlatia.framework.uiState.toUiErrorFromResponse
import cz.ixlatia.framework.uiState.toUiErrorResult
import cz.ixlatia.framework.usecases.component.ComponentFetcher
import cz.ixlatia.framework.usecases.product.ProductCacheUseCase
import cz.ixlatia.framework.usecases.product.ProductFlowUseCase
import cz.ixlatia.framework.usecases.search.SearchUseCases
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ShoppingListWhispererViewModel(
    val shoppingListId: Long,
    val shoppingListsRepository: ShoppingListsRepository,
    val componentUseCase: ComponentFetcher,
    val searchUseCase: SearchUseCases,
    val productUseCase: ProductFlowUseCase,
    val productCacheUseCase: ProductCacheUseCase,
) : ViewModel() {

    /**
     * SearchQueryCollector cancels and replaces both jobs before handling each new query, so an
     * outdated search or recommendation load does not keep running.
     */
    var searchJob: Job? = null
    var recommendedJob: Job? = null

    val mutableUiState = MutableStateFlow(ShoppingListWhispererUiState())
    val uiState: StateFlow<ShoppingListWhispererUiState> = mutableUiState

    /**
     * Maps a product id to its adding flag: true while the add request runs, false after it
     * succeeds; the entry is removed when the request fails.
     */
    val productAddingStates = MutableLiveData<Map<Long, Boolean>>(emptyMap())

    val searchQuery = MutableStateFlow("")

    init {
        viewModelScope.launch {
            searchQuery
                .debounce(500) // Wait 500ms after user stops typing
                .collect(SearchQueryCollector(this@ShoppingListWhispererViewModel))
        }
        viewModelScope.launch {
            fetchShoppingList()
        }
    }

    // Whisperer Actions
    fun addProductToShoppingList(productId: Long) = viewModelScope.launch {
        setProductLoading(this@ShoppingListWhispererViewModel, productId, true)
        runCatching {
            shoppingListsRepository.addToShoppingListById(shoppingListId, productId, ShoppingListSource.Whisperer)
        }
            .onSuccess { result ->
                val updatedResponse = if (result is Response.Success) {
                    // A success keeps the current state unchanged; together with error = null
                    // below, this clears any earlier error.
                    Response.Success(mutableUiState.value.copy())
                } else {
                    result
                }
                val updatedState = updatedResponse.peek() as ShoppingListWhispererUiState?
                val error = (updatedResponse as? Response.Error)?.let { ConsumableEvent(it.toUiErrorFromResponse()) }
                // After a Response.Error, the product's entry is dropped so the product is no
                // longer marked as added or in progress.
                if (error == null) {
                    setProductLoading(this@ShoppingListWhispererViewModel, productId, false)
                } else {
                    removeProductLoading(this@ShoppingListWhispererViewModel, productId)
                }
                mutableUiState.value = (updatedState ?: mutableUiState.value).copy(error = error)
                // Both caches are invalidated on every response that reaches onSuccess, including
                // a Response.Error, but not when the call throws.
                productCacheUseCase.productRepository.invalidateProductUserDataCache()
                componentUseCase.invalidateProductSectionCache()
            }
            .onFailure { error ->
                removeProductLoading(this@ShoppingListWhispererViewModel, productId)
                mutableUiState.update { it.copy(error = error.toUiErrorResult()) }
            }
    }

    // UI State
    companion object {
        /**
         * Copies the current map, sets the flag and assigns the new map; for example, {5=true}
         * becomes {5=false} for productId 5 with isLoading false.
         */
        fun setProductLoading(viewModel: ShoppingListWhispererViewModel, productId: Long, isLoading: Boolean) {
            val currentStates = viewModel.productAddingStates.value
            var newStates = currentStates?.toMutableMap()
            newStates?.set(productId, isLoading)
            viewModel.productAddingStates.value = newStates
        }

        /**
         * Uses the same copy-and-assign pattern as setProductLoading, so removing product 5 turns
         * {5=true, 7=false} into {7=false}.
         */
        fun removeProductLoading(viewModel: ShoppingListWhispererViewModel, productId: Long) {
            val currentStates = viewModel.productAddingStates.value
            var newStates = currentStates?.toMutableMap()
            newStates?.remove(productId)
            viewModel.productAddingStates.value = newStates
        }
    }
}
