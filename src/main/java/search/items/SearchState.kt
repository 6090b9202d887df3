package search.items

import cz.ixlatia.domain.model.FilterSettings
import cz.ixlatia.domain.model.Sort
import cz.ixlatia.domain.model.search.SearchCorrection

/**
 * The query the search screen runs: the typed text with its filters, sort and correction.
 * shouldSearch false keeps a state from being searched.
 */
data class SearchState @JvmOverloads constructor(
    val query: String,
    val isFuzzy: Boolean,
    val filterSettings: FilterSettings,
    val sort: Sort,
    val searchCorrection: SearchCorrection?,
    val shouldSearch: Boolean = true
)
