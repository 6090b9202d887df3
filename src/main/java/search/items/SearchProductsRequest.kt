/*
 * Carries the query, filters, sort, optional correction and paging manager for one product search,
 * and chooses which query text is used.
 */
package search.items

import cz.ixlatia.domain.model.FilterSettings
import cz.ixlatia.domain.model.Sort
import cz.ixlatia.domain.model.search.SearchCorrection
import app.livedata.PagingManager

data class SearchProductsRequest(
    val query: String,
    val isFuzzy: Boolean,
    val filterSettings: FilterSettings,
    val selectedSort: Sort,
    val searchCorrection: SearchCorrection?,
    val processable: Boolean = true,
    val pagingManager: PagingManager
) {
    fun effectiveQuery(): String {
        // The correction's query is used unless the correction is null or of type NONE; in either
        // of those cases the original query is returned.
        return searchCorrection
            ?.takeIf { it.correctionType != SearchCorrection.CorrectionType.NONE }
            ?.query
            ?: query
    }
}
