/*
 * Holds the favorites screen state as one immutable value, and wraps one-shot signals such as
 * scroll to top, tab refresh and cart sync errors in consumable events.
 */
package cz.ixlatia.app.vm.favorite

import cz.ixlatia.app.ui.favorite.FavoriteListItem
import cz.ixlatia.app.ui.favorite.FavoriteMenuItem
import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.framework.uiState.UiError
import cz.ixlatia.framework.uiState.UiStateHolder

/**
 * The defaults describe a screen that has no list yet, is neither refreshing nor loading, and has
 * no pending events.
 */
data class FavoriteUiState(
    val menuItems: List<FavoriteMenuItem> = listOf(),
    val items: List<FavoriteListItem>? = null,
    val isRefreshing: Boolean = false,
    val shouldScrollListToTop: ConsumableEvent<Unit>? = null,
    val shouldUpdateTabs: ConsumableEvent<Unit>? = null,
    val cartSyncErrorMessage: ConsumableEvent<String>? = null,
    override val isLoading: Boolean = false,
    override val error: ConsumableEvent<UiError>? = null,
) : UiStateHolder()
