/*
 * Loads the filter for one shop id from the repository's remote filter source. The query, fuzzy
 * flag and search type are fixed at construction, and FilterSearchRepositoryImpl builds one
 * instance per id inside its switchMap.
 */
package cz.ixlatia.framework.repositories

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.category.Filter
import cz.ixlatia.domain.model.search.SearchType
import cz.ixlatia.framework.resultToResource
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

class FilterLoadLambda(
    private val repository: FilterSearchRepositoryImpl,
    private val query: String,
    private val isFuzzy: Boolean,
    private val searchType: SearchType
) : (Long) -> Flowable<Resource<Filter>> {
    /**
     * Each result passes through resultToResource. LATEST keeps only the newest result when downstream
     * falls behind.
     */
    override operator fun invoke(shopId: Long): Flowable<Resource<Filter>> {
        // This reads the repository's public remoteSource, so that property must stay visible to
        // this class.
        return repository.remoteSource.getFilter(query, isFuzzy, shopId, searchType)
            .map { resultToResource(it) }
            .toFlowable(BackpressureStrategy.LATEST)
    }
}
