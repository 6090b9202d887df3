/*
 * Exposes search categories as a Flowable stream of Resource-wrapped TopNavigationStructure
 * values.
 */
package cz.ixlatia.domain.repository

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.navigation.TopNavigationStructure
import io.reactivex.Flowable

interface SearchCategoryRepository {
    fun getSearchCategory(): Flowable<Resource<TopNavigationStructure>>
}
