/*
 * Holds the create-new-list screen state: suggested names, the created list once the repository
 * returns it, and the loading and error fields inherited from UiStateHolder.
 */
package cz.ixlatia.app.vm.shoppinglists

import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.domain.model.shoppinglists.ShoppingList
import cz.ixlatia.framework.uiState.UiError
import cz.ixlatia.framework.uiState.UiStateHolder

data class ShoppingListsCreateNewUiState(
    val suggestedNames: List<String> = emptyList(),
    val shoppingList: ShoppingList? = null,

    override val isLoading: Boolean = false,
    override val error: ConsumableEvent<UiError>? = null,
) : UiStateHolder()
