/*
 * Holds the buy-again list screen state: the items, a loading flag and a one-shot error event,
 * which `getResult` exposes to the `UiStateHolder` base.
 */
package cz.ixlatia.app.vm.cart.shoppingLists

import app.buyagain.BuyAgainItem
import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.framework.uiState.UiError
import cz.ixlatia.framework.uiState.UiStateHolder

data class OrderShoppingListUiState(
    val items: List<BuyAgainItem> = emptyList(),
    override val isLoading: Boolean = false,
    override val error: ConsumableEvent<UiError>? = null
) : UiStateHolder() {

    override fun getResult(): ConsumableEvent<UiError>? {
        return error
    }

}
