/*
 * Holds a single top-navigation structure with no key, read back as a Flowable of Optional
 * Resource.
 */
package cz.ixlatia.domain.source

import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.navigation.TopNavigationStructure
import io.reactivex.Flowable

interface SearchCategoryCacheSource {

    fun getTopNavigation(): Flowable<Optional<Resource<TopNavigationStructure>>>

    fun addToCache(item: Resource<TopNavigationStructure>)
}
