/*
 * Fetches result counts for a filter selection in two contexts: a category, by type and nullable
 * category id, or a search, by query, fuzzy flag, warehouse id and search type.
 */
package cz.ixlatia.domain.source

import cz.ixlatia.domain.common.Result
import cz.ixlatia.domain.model.category.NumberOfResults
import cz.ixlatia.domain.model.search.SearchType
import io.reactivex.Observable

interface FilterResultsRemoteSource {
    fun getFilterNumberOfResults(type: String, categoryId: Long?, filters: List<String>): Observable<Result<NumberOfResults>>

    /**
     * Here isFuzzy and searchType are non-null, while doSearchInProducts takes both as nullable.
     */
    fun getFilterNumberOfResults(
        query: String,
        isFuzzy: Boolean,
        warehouseId: Long,
        filters: List<String>,
        searchType: SearchType
    ): Observable<Result<NumberOfResults>>
}
