/*
 * Immutable screen state for a shopping list, changed through copy() of only the affected fields;
 * every property has a default, so ShoppingListUiState() is an empty initial state. Tutorial name,
 * deletion, share data and error are wrapped in ConsumableEvent.
 */
package cz.ixlatia.app.vm.shoppinglists

import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.domain.model.shoppinglists.ShareData
import cz.ixlatia.domain.model.shoppinglists.ShoppingList
import cz.ixlatia.framework.uiState.UiError
import cz.ixlatia.framework.uiState.UiStateHolder

data class ShoppingListUiState(
    val shoppingList: ShoppingList? = null,
    val showTutorialWithName: ConsumableEvent<String>? = null,
    val isDeleted: ConsumableEvent<Boolean>? = null,
    val isReloading: Boolean = false,
    val sharedListItemChange: Map<Long, Int> = emptyMap(),
    override val isLoading: Boolean = false,
    override val error: ConsumableEvent<UiError>? = null,
    val itemsThatCanBeAdded: List<Long> = emptyList(),
    val shareData: ConsumableEvent<ShareData>? = null,
) : UiStateHolder()
