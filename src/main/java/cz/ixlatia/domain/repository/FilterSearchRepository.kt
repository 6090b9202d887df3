package cz.ixlatia.domain.repository

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.FilterSelectedOption
import cz.ixlatia.domain.model.category.Filter
import cz.ixlatia.domain.model.category.NumberOfResults
import cz.ixlatia.domain.model.search.SearchType
import io.reactivex.Flowable

interface FilterSearchRepository {
    /**
     * Both members take query, isFuzzy and searchType; only this one also takes the selected
     * filters.
     */
    fun getFilterNumberOfResults(
        query: String,
        isFuzzy: Boolean,
        filters: List<FilterSelectedOption>,
        searchType: SearchType
    ): Flowable<Resource<NumberOfResults>>

    fun getFilter(
        query: String,
        isFuzzy: Boolean,
        searchType: SearchType
    ): Flowable<Resource<Filter>>
}
