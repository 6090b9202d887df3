/*
 * Loads delisted favourites into a state flow. Construction starts the first load with the loading
 * flag set, and later reloads use the same fetch with other flags. Each fetch sets the flags,
 * calls the repository, maps a success into product items, and writes a state with both flags
 * cleared and any error as a one-shot event.
 */
package cz.ixlatia.app.ui.delistedfavs

import androidx.lifecycle.viewModelScope
import cz.ixlatia.common.wrapEvent
import cz.ixlatia.domain.common.Response
import cz.ixlatia.framework.base.BaseViewModel
import cz.ixlatia.framework.uiState.toUiErrorFromResponse
import cz.ixlatia.framework.uiState.toUiErrorResult
import cz.ixlatia.framework.usecases.product.ProductDetailUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DelistedProductsViewModel(
    private val repository: DelistedFavsDependencies,
    useCase: ProductDetailUseCase,
) : BaseViewModel() {

    /** The fragment toggles favourites through it. */
    val toggleFavoriteUseCase: ProductDetailUseCase = useCase

    /**
     * uiState below is this same flow under a read-only type.
     */
    val mutableUiState = MutableStateFlow(DelistedProductsUiState())
    val uiState: StateFlow<DelistedProductsUiState> = mutableUiState

    init {
        fetchDelistedProducts(showLoading = true, showReloading = false)
    }

    /** Reloads the list in place, after a favourite was removed. */
    fun loadDelistedProducts() = fetchDelistedProducts(showLoading = false, showReloading = false)

    /**
     * Each call launches its own coroutine and none cancels another, so when calls overlap, the
     * one that finishes last writes the final state.
     */
    fun fetchDelistedProducts(showLoading: Boolean, showReloading: Boolean) {
        viewModelScope.launch {
            mutableUiState.update { it.copy(isReloading = showReloading, isLoading = showLoading) }
            // runCatching routes a thrown exception to onFailure instead of letting it escape the
            // coroutine.
            val data = runCatching { repository.favoriteRepository.getDelistedData() }

            data.fold(onSuccess = {
                // Non-success responses are passed through unchanged
                val result = if (it is Response.Success) {
                    // Copying the current value keeps the other fields, and only the list is
                    // replaced here.
                    val uiStateHolder = mutableUiState.value
                    val delistedItems = it.data.map { item ->
                        DelistedItem.Product(
                            productId = item.productId,
                            pathImage = item.pathImage,
                            name = item.name,
                            categoryId = item.categoryId,
                            similarProducts = item.similarProducts,
                        )
                    }

                    // Wrapping the new state as a success lets the write below read it through
                    // peek(). The error field then becomes null, since only a Response.Error
                    // produces an error event.
                    Response.Success(
                        uiStateHolder.copy(
                            delistedProducts = delistedItems
                        )
                    )
                } else {
                    @Suppress("UNCHECKED_CAST")
                    it as Response<DelistedProductsUiState>
                }
                mutableUiState.value = (result.peek() ?: mutableUiState.value).copy(
                    isReloading = false,
                    isLoading = false,
                    error = (result as? Response.Error)?.toUiErrorFromResponse()?.wrapEvent(),
                )
            }, onFailure = { throwable ->
                mutableUiState.update {
                    // A thrown exception keeps the current list, clears both flags and sets the
                    // error.
                    it.copy(
                        isReloading = false,
                        isLoading = false,
                        error = throwable.toUiErrorResult()
                    )
                }
            })
        }
    }
}
