/*
 * Keeps the routine-day state for one shopping list and saves a chosen day through the repository.
 * The updateShoppingListCoroutine extension writes the loading, result and error values back into
 * mutableUiState, which uiState exposes read-only.
 */
package cz.ixlatia.app.vm.shoppinglists

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cz.ixlatia.domain.model.shoppinglists.ShoppingListSettingsDayOfWeek
import cz.ixlatia.domain.repository.ShoppingListsRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class PelleVikViewModel(
    selectedDay: ShoppingListSettingsDayOfWeek,
    val shoppingListId: Long,
    val shoppingListsRepository: ShoppingListsRepository
) : ViewModel() {

    /**
     * An UNDEFINED starting day is shown as DEFAULT, so the state never starts as UNDEFINED, while
     * saving passes its day through unchanged.
     */
    val mutableUiState: MutableStateFlow<PelleVikUiState> = MutableStateFlow(
        PelleVikUiState(
            selectedDay = if (selectedDay != ShoppingListSettingsDayOfWeek.UNDEFINED)
                selectedDay
            else
                ShoppingListSettingsDayOfWeek.DEFAULT,
            navigateBackOnSuccess = null,
            isLoading = false,
            error = null
        )
    )

    val uiState: StateFlow<PelleVikUiState> = mutableUiState

    /** Saves [day] as the list's routine (UNDEFINED clears it). */
    fun saveShoppingRoutine(day: ShoppingListSettingsDayOfWeek) {
        // Runs in viewModelScope, so the save is cancelled when the ViewModel is cleared.
        viewModelScope.launch { updateShoppingListCoroutine(day) }
    }
}
