/*
 * Function object that, for a retailer id, asks the repository's remote source for the filtered
 * result count and returns it as a Flowable of resources.
 */
package cz.ixlatia.framework.repositories

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.search.SearchType
import cz.ixlatia.framework.resultToResource
import cz.ixlatia.domain.model.category.NumberOfResults
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

class SearchResultCountFunction(private val repository: FilterSearchRepositoryImpl, private val query: String, private val isFuzzy: Boolean, private val filtersApi: List<String>?, private val searchType: SearchType) : (Long) -> Flowable<Resource<NumberOfResults>> {
   override fun invoke(retailerId: Long): Flowable<Resource<NumberOfResults>> {
        // A null filter list is sent as empty. take(5) ends the stream after five resources, and
        // LATEST backpressure keeps only the newest item when downstream lags.
        return repository.resultsRemoteSource.getFilterNumberOfResults(query, isFuzzy, retailerId, filtersApi.orEmpty(), searchType)
                .map { resultToResource(it) }
                .take(5)
                .toFlowable(BackpressureStrategy.LATEST)
    }
}
