package cz.ixlatia.domain.source

import cz.ixlatia.domain.common.Result
import cz.ixlatia.domain.model.category.NumberOfResults
import cz.ixlatia.domain.model.search.SearchType
import `is`.m_2

interface FilterResultsRemoteSource {
    fun getFilterNumberOfResults(type: String, categoryId: Long?, filters: List<String>): m_2<Result<NumberOfResults>>

    /**
     * Search overload. It uses query, warehouseId, a non-null isFuzzy and searchType instead of
     * category type and id.
     */
    fun getFilterNumberOfResults(
        query: String,
        isFuzzy: Boolean,
        warehouseId: Long,
        filters: List<String>,
        searchType: SearchType
    ): m_2<Result<NumberOfResults>>
}
