/*
 * Creates a SimilarProductsCacheSourceImpl and registers it in CacheRegistry before returning it.
 */
package cz.ixlatia.app

import cz.ixlatia.framework.sources.CacheRegistry
import cz.ixlatia.framework.sources.SimilarProductsCacheSourceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SimilarProductsCacheSourceDefinition : Function2<Scope, ParametersHolder, SimilarProductsCacheSourceImpl> {
    override fun invoke(p1: Scope, p2: ParametersHolder): SimilarProductsCacheSourceImpl {
        // Each invocation makes a new instance and appends it to CacheRegistry.caches, so repeated
        // calls add separate entries.
        val cache = SimilarProductsCacheSourceImpl()
        // Register the cache so the dispatcher can reach it
        CacheRegistry.caches.add(cache)
        return cache
    }
}
