package cz.ixlatia.domain.source

import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.category.NumberOfResults
import `is`.e_2

interface FilterCategoryResultsCacheSource {
    /**
     * The key is type, categoryId and the filters list, the same values that addToCache takes.
     */
    fun getFilterNumberOfResults(type: String, categoryId: Long?, filters: List<String>): e_2<Optional<Resource<NumberOfResults>>>

    fun addToCache(type: String, categoryId: Long?, filters: List<String>, numberOfResults: Resource<NumberOfResults>)

    fun clear()
}
