package cz.ixlatia.app.vm.search

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.search.SearchHistoryListItem
import search.items.SearchListItem

object SearchHistoryMapper: (List<SearchHistoryListItem>) -> Resource<List<SearchListItem>?> {

    /**
     * Null phrases are dropped, and no phrases give Success(null) instead of an empty list.
     * Example: ["milk", null] gives Success([Queries(["milk"])]).
     */
    override fun invoke(queries: List<SearchHistoryListItem>): Resource<List<SearchListItem>?> =
        queries
            .mapNotNull { it.searchPhrase }
            .takeIf(List<String?>::isNotEmpty)
            ?.let { SearchListItem.QueriesItem(it) }
            ?.let(::listOf)
            .let { Resource.Success(it) }
}
