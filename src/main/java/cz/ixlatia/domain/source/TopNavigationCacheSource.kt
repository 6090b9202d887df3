/*
 * Caches a top-navigation structure per store id, read back as a Flowable of Optional Resource,
 * with store and clear methods.
 */
package cz.ixlatia.domain.source

import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.navigation.TopNavigationStructure
import io.reactivex.Flowable

interface TopNavigationCacheSource {

    fun getTopNavigation(storeId: Long): Flowable<Optional<Resource<TopNavigationStructure>>>

    fun addToCache(storeId: Long, item: Resource<TopNavigationStructure>)

    fun clear()
}
