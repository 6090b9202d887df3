/*
 * Holds the rename screen's state: the edited name, the list returned by a rename, and the loading
 * and error fields that UiStateHolder requires.
 */
package cz.ixlatia.app.vm.shoppinglists

import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.domain.model.shoppinglists.ShoppingList
import cz.ixlatia.framework.uiState.UiError
import cz.ixlatia.framework.uiState.UiStateHolder

data class ShoppingListActionRenameUiState(
    val name: String,
    val shoppingList: ShoppingList?,
    override val isLoading: Boolean,
    override val error: ConsumableEvent<UiError>?,
) : UiStateHolder()
