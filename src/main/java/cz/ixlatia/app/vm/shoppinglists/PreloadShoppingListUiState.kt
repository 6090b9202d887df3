/*
 * Immutable state for the shopping-list preload screen: a loading flag, an optional one-shot error
 * event, and the list once it has been fetched.
 */
package cz.ixlatia.app.vm.shoppinglists

import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.domain.model.shoppinglists.ShoppingList
import cz.ixlatia.framework.uiState.UiError
import cz.ixlatia.framework.uiState.UiStateHolder

data class PreloadShoppingListUiState(
    override val isLoading: Boolean = false,
    override val error: ConsumableEvent<UiError>? = null,
    val shoppingList: ShoppingList? = null,
) : UiStateHolder()
