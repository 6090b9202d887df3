package cz.ixlatia.domain.repository.search

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.search.SearchRecommended
import io.reactivex.Flowable

/**
 * Each recommendation result reaches callers wrapped in Resource inside Flowable.
 */
interface SearchRecommendedRepository {
    fun getRecommended(): Flowable<Resource<SearchRecommended>>
}
