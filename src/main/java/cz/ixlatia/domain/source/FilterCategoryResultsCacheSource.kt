/*
 * Caches result counts keyed by type, nullable category id and a list of filter strings.
 * addToCache takes the same key as the read, and clear takes none.
 */
package cz.ixlatia.domain.source

import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.category.NumberOfResults
import io.reactivex.Flowable

interface FilterCategoryResultsCacheSource {
    fun getFilterNumberOfResults(type: String, categoryId: Long?, filters: List<String>): Flowable<Optional<Resource<NumberOfResults>>>

    fun addToCache(type: String, categoryId: Long?, filters: List<String>, numberOfResults: Resource<NumberOfResults>)

    fun clear()
}
