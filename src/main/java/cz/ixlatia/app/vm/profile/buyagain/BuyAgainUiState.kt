/*
 * Buy Again screen state: the listed items, how many cannot be ordered, a one-shot count of items
 * added to the cart, and loading and error.
 */
package cz.ixlatia.app.vm.profile.buyagain

import app.buyagain.BuyAgainItem
import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.framework.uiState.UiError
import cz.ixlatia.framework.uiState.UiStateHolder

data class BuyAgainUiState(
    val items: List<BuyAgainItem> = emptyList(),
    val unavailableItemsCount: Int = 0,
    val successfullyAddedItemsCount: ConsumableEvent<Int>? = null,
    override val isLoading: Boolean = false,
    override val error: ConsumableEvent<UiError>? = null
) : UiStateHolder()
