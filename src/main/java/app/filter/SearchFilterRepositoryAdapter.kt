package app.filter

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.FilterSelectedOption
import cz.ixlatia.domain.model.category.Filter
import cz.ixlatia.domain.model.category.NumberOfResults
import cz.ixlatia.domain.model.search.SearchType
import cz.ixlatia.domain.repository.FilterSearchRepository
import `is`.e_2

/**
 * Passes each FilterCountSource call to FilterSearchRepository with the same arguments in the same
 * order.
 */
class SearchFilterRepositoryAdapter(
    private val repository: FilterSearchRepository
) : FilterCountSource {
    override fun getFilter(
        query: String,
        firstPage: Boolean,
        searchType: SearchType
    ): e_2<Resource<Filter>> {
        return repository.getFilter(query, firstPage, searchType)
    }

    override fun getFilterNumberOfResults(
        query: String,
        firstPage: Boolean,
        filters: List<FilterSelectedOption>,
        searchType: SearchType
    ): e_2<Resource<NumberOfResults>> {
        return repository.getFilterNumberOfResults(query, firstPage, filters, searchType)
    }
}
