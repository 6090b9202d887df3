package cz.ixlatia.framework.repositories

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.search.SearchType
import cz.ixlatia.framework.resultToResource
import io.reactivex.Observable

/**
 * Only retailerId varies per call; the query, filters and search type are fixed at construction.
 */
class SearchResultCountFunction(private val andThen: FilterSearchRepositoryImpl, private val query: String, private val isFuzzy: Boolean, private val filtersApi: List<String>?, private val searchType: SearchType) : (Long) -> Observable<Resource<Long>> {
   override fun invoke(retailerId: Long): Observable<Resource<Long>> {
        return andThen.resultsRemoteSource.getFilterNumberOfResults(query, isFuzzy, retailerId, filtersApi, searchType)
                .map { resultToResource(it) }
                .take(5)
    }
}
