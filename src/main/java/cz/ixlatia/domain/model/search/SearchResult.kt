/*
 * Search outcome: collections keyed by SearchType, a fuzzy flag and an optional correction.
 */
package cz.ixlatia.domain.model.search

data class SearchResult(
        val itemsMap: Map<SearchType, SearchCollection>,
        val isFuzzy: Boolean,
        val searchCorrection: SearchCorrection?
)
