package cz.ixlatia.domain.repository.search

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.search.SearchRecommended
import `is`.e_2

/**
 * Each recommendation result reaches callers wrapped in Resource inside e_2.
 */
interface SearchRecommendedRepository {
    fun getRecommended(): e_2<Resource<SearchRecommended>>
}
