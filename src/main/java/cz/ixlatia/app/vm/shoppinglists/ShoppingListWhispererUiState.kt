/*
 * Screen state for the shopping-list whisperer: product ids found by search, recommended product
 * ids with an optional title, a no-results flag, loading, and a one-shot error.
 */
package cz.ixlatia.app.vm.shoppinglists

import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.framework.uiState.UiError
import cz.ixlatia.framework.uiState.UiStateHolder

data class ShoppingListWhispererUiState(
    val searchResultProductIds: List<Long> = emptyList(),
    val recommendedProductsIds: List<Long> = emptyList(),
    val recommendedProductsTitle: String? = null,
    val showSearchNoResults: Boolean = false,
    override val isLoading: Boolean = false,
    override val error: ConsumableEvent<UiError>? = null,
) : UiStateHolder()
