/*
 * Describes one search tab as its list items, a loading flag and an optional error.
 */
package search

import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.framework.uiState.UiError
import cz.ixlatia.framework.uiState.UiStateHolder
import search.items.SearchListItem

/**
 * The cart sync message is a string event of its own, separate from the UiError event.
 */
data class SearchTabUiState(
    val data: List<SearchListItem> = emptyList(),
    val cartSyncErrorMessage: ConsumableEvent<String>? = null,
    override val isLoading: Boolean = false,
    override val error: ConsumableEvent<UiError>? = null
) : UiStateHolder()
