/*
 * Immutable screen state that the view model replaces on each load: the item list, loading and
 * reloading flags, and one-shot events for errors and for navigating back. The defaults give an
 * empty, idle state.
 */
package cz.ixlatia.app.ui.delistedfavs

import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.framework.uiState.UiError
import cz.ixlatia.framework.uiState.UiStateHolder

data class DelistedProductsUiState(
    val delistedProducts: List<DelistedItem> = emptyList(),
    val isReloading: Boolean = false,
    val popBackStackAction: ConsumableEvent<Unit>? = null,
    override val isLoading: Boolean = false,
    override val error: ConsumableEvent<UiError>? = null,
) : UiStateHolder()
