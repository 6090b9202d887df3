/*
 * Holds the add-to-shopping-list screen state for one product in a single MutableStateFlow and
 * fills it in two loads: first the previews of all shopping lists, then the product's user data,
 * which ticks the lists that already contain it. Each load ends loading and replaces the error
 * event with the one from its own response. updateListSelection is a pure helper that returns a
 * changed copy for one list and does not write to the flow.
 */
package cz.ixlatia.app.vm.shoppinglists

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.shoppinglist.vo.ShoppingListAddToListPreviewVo
import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.domain.common.Response
import cz.ixlatia.domain.repository.ShoppingListsRepository
import cz.ixlatia.framework.uiState.toUiErrorFromResponse
import cz.ixlatia.framework.usecases.product.ProductRepositoryRef
import cz.ixlatia.framework.usecases.product.ProductScopeHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class AddToShoppingListViewModel(
    val productId: Long,
    val shoppingListsRepository: ShoppingListsRepository,
    val useCaseHolder: ProductRepositoryRef,
    val productUserDataUseCase: ProductScopeHolder,
) : ViewModel() {
    /**
     * This is the only mutable copy of the state; state and uiState below expose this same flow,
     * and uiState exposes it only as a read-only StateFlow.
     */
    internal val mutableState =
        MutableStateFlow(ShoppingListAddToListUiState())
    val state = mutableState
    val uiState: StateFlow<ShoppingListAddToListUiState> = mutableState

    init {
        // Starts loading as soon as the view model is created, in a scope that is cancelled when
        // the view model is cleared.
        viewModelScope.launch {
            GetScreenDataLambda()
        }
    }

    /** initial state of which shopping list contains the product */
    internal suspend fun loadProductUserData() {
        val userDataResource = productUserDataUseCase.productRepository.getProductUserData(productId)
        val data = when (userDataResource) {
            is Response.Success -> {
                mutableState.value.copy(
                    shoppingListPreview = mutableState.value.shoppingListPreview?.map {
                        // A list is ticked only when the user data contains its id, so null user
                        // data leaves every list unticked. Null previews stay null, so this must
                        // run after loadShoppingListPreviews, which would otherwise reset every
                        // isChecked to false.
                        it.copy(isChecked = userDataResource.data?.shoppingListIds?.contains(it.id) == true)
                    },
                )
            }

            else -> userDataResource.peek() as ShoppingListAddToListUiState?
        }
        val error = (userDataResource as? Response.Error)?.let {
            ConsumableEvent(it.toUiErrorFromResponse())
        }

        // A failed response falls back to the current state when it carries none. A success clears
        // any earlier error, because error is null in that case.
        mutableState.value = (data ?: mutableState.value).copy(
            isLoading = false,
            error = error,
        )
    }

    /** complete state and other info of the shopping lists */
    internal suspend fun loadShoppingListPreviews() {
        val shoppingListsResource = shoppingListsRepository.getPreviewOfAllShoppingLists()

        val data = when (shoppingListsResource) {
            is Response.Success -> {
                // Every preview is rebuilt unticked and not loading, so any selection from an
                // earlier load is dropped.
                mutableState.value.copy(
                    shoppingListPreview = (shoppingListsResource.data).map {
                        ShoppingListAddToListPreviewVo(
                            id = it.id,
                            name = it.name,
                            numberOfProducts = it.numberOfProducts,
                            isChecked = false,
                            isLoading = false,
                        )
                    },
                )
            }

            else -> shoppingListsResource.peek() as ShoppingListAddToListUiState?
        }
        val error = (shoppingListsResource as? Response.Error)?.let {
            ConsumableEvent(it.toUiErrorFromResponse())
        }

        mutableState.value = (data ?: mutableState.value).copy(
            isLoading = false,
            error = error,
        )
    }

    internal fun updateListSelection(
        state: ShoppingListAddToListUiState,
        listId: Long,
        isChecked: Boolean,
        isLoading: Boolean,
        adjustCount: Boolean,
    ): ShoppingListAddToListUiState {
        return state.copy(
            shoppingListPreview = state.shoppingListPreview?.map { list ->
                if (list.id == listId) {
                    // For example, with adjustCount true and 3 products, checking gives 4 and
                    // unchecking gives 2; with adjustCount false the count stays at 3.
                    val countDelta = if (adjustCount) if (isChecked) 1 else -1 else 0

                    list.copy(
                        numberOfProducts = list.numberOfProducts + countDelta,
                        isChecked = isChecked,
                        isLoading = isLoading,
                    )
                } else {
                    list
                }
            },
        )
    }
}
