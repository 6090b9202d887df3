package cz.ixlatia.domain.source

import cz.ixlatia.domain.common.Result
import cz.ixlatia.domain.model.category.Filter
import cz.ixlatia.domain.model.search.SearchType
import `is`.m_2

interface FilterSearchRemoteSource {
    /**
     * isFuzzy is non-null here, unlike the Boolean? taken by SearchRepository.
     */
    fun getFilter(query: String, isFuzzy: Boolean, warehouseId: Long, searchType: SearchType): m_2<Result<Filter>>
}
