/*
 * Keeps the rename screen's state and the inputs that renameShoppingList reads. The mutable flow
 * is internal so that the coroutine can write it.
 */
package cz.ixlatia.app.vm.shoppinglists

import androidx.lifecycle.ViewModel
import cz.ixlatia.domain.model.shoppinglists.ShoppingListSettingsDayOfWeek
import cz.ixlatia.domain.repository.ShoppingListsRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ShoppingListActionRenameViewModel(
    internal val shoppingListId: Long,
    name: String,
    internal val repeatDay: ShoppingListSettingsDayOfWeek,
    internal val repository: ShoppingListsRepository,
) : ViewModel() {

    internal val state = MutableStateFlow(
        ShoppingListActionRenameUiState(
            name,
            shoppingList = null,
            isLoading = false,
            error = null,
        )
    )

    /**
     * This is the same object as state, exposed as read-only so that outside code cannot write it.
     */
    val uiState: StateFlow<ShoppingListActionRenameUiState> = state

}
