/*
 * Wraps a wipe of the owning top-navigation repository's cache in a Callable that then reports
 * success as a Unit resource.
 */
package cz.ixlatia.framework.repositories

import cz.ixlatia.domain.common.Resource
import java.util.concurrent.Callable

class ClearCacheCallable(val owner: TopNavigationRepositoryImpl) :
    Callable<Resource<Unit>> {

    override fun call(): Resource<Unit> {
        owner.cacheSource.clear()

        return Resource.Success(Unit)
    }
}
