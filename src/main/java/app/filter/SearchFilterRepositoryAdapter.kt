/*
 * Forwards search filter requests from the FilterCountSource interface to a
 * FilterSearchRepository. Query, page flag, search type and selected options pass through in the
 * same order, and the repository's Flowable is returned untouched, so any paging or counting
 * happens in the repository.
 */
package app.filter

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.FilterSelectedOption
import cz.ixlatia.domain.model.category.Filter
import cz.ixlatia.domain.model.category.NumberOfResults
import cz.ixlatia.domain.model.search.SearchType
import cz.ixlatia.domain.repository.FilterSearchRepository
import io.reactivex.Flowable

class SearchFilterRepositoryAdapter(
    private val repository: FilterSearchRepository
) : FilterCountSource {
    override fun getFilter(
        query: String,
        firstPage: Boolean,
        searchType: SearchType
    ): Flowable<Resource<Filter>> {
        return repository.getFilter(query, firstPage, searchType)
    }

    override fun getFilterNumberOfResults(
        query: String,
        firstPage: Boolean,
        filters: List<FilterSelectedOption>,
        searchType: SearchType
    ): Flowable<Resource<NumberOfResults>> {
        return repository.getFilterNumberOfResults(query, firstPage, filters, searchType)
    }
}
