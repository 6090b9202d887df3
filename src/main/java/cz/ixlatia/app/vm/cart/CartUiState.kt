/*
 * Holds the cart screen's immutable UI state in one data class. Its defaults describe an empty,
 * idle cart. One-shot values such as the tutorial, the sync error message and the error are
 * wrapped in ConsumableEvent so each is handled once.
 */
package cz.ixlatia.app.vm.cart

import app.cart.items.CartItem
import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.domain.model.shoppinglists.CartShoppingListState
import cz.ixlatia.domain.model.tutorial.Tutorial
import cz.ixlatia.framework.uiState.UiError
import cz.ixlatia.framework.uiState.UiStateHolder

/**
 * State changes are made by copying, as loadTooltip does when it sets the tutorial.
 */
data class CartUiState(
    val shoppingListsCount: Int = 0,
    val hasAnyPastOrders: Boolean = false,
    val shoppingListState: CartShoppingListState = CartShoppingListState(false, 0L, false),
    val isCartEmpty: Boolean = true,
    val tutorial: ConsumableEvent<Tutorial>? = null,
    val shouldLoadTooltip: Boolean = false,
    val adapterData: List<CartItem> = emptyList(),
    val cartSyncErrorMessage: ConsumableEvent<String>? = null,
    override val isLoading: Boolean = false,
    override val error: ConsumableEvent<UiError>? = null,
) : UiStateHolder()
