/*
 * Loads the filter for a search by query, fuzzy flag, warehouse id and search type, as an
 * Observable of Result.
 */
package cz.ixlatia.domain.source

import cz.ixlatia.domain.common.Result
import cz.ixlatia.domain.model.category.Filter
import cz.ixlatia.domain.model.search.SearchType
import io.reactivex.Observable

interface FilterSearchRemoteSource {
    fun getFilter(query: String, isFuzzy: Boolean, warehouseId: Long, searchType: SearchType): Observable<Result<Filter>>
}
