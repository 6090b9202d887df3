/*
 * Describes the search screen as its tabs, a loading flag, an optional error and whether tabs are
 * shown.
 */
package search

import cz.ixlatia.app.vm.search.vo.SearchTabVo
import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.framework.uiState.UiError
import cz.ixlatia.framework.uiState.UiStateHolder

/**
 * showTabs defaults to false, so tabs stay hidden unless a state sets it.
 */
data class SearchUiState(
    val data: List<SearchTabVo> = emptyList(),
    override val isLoading: Boolean = false,
    override val error: ConsumableEvent<UiError>? = null,
    val showTabs: Boolean = false
) : UiStateHolder()
