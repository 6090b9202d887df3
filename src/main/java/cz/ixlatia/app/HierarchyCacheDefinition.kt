/*
 * Creates a HierarchyCache and adds it to the shared CacheRegistry.caches collection before
 * returning it, so every invocation adds one more entry there.
 */
package cz.ixlatia.app

import cz.ixlatia.framework.sources.CacheRegistry
import cz.ixlatia.framework.sources.HierarchyCache
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object HierarchyCacheDefinition : Function2<Scope, ParametersHolder, HierarchyCache> {
    override fun invoke(p1: Scope, p2: ParametersHolder): HierarchyCache {
        val cache = HierarchyCache()
        // Register the cache so the dispatcher can reach it
        CacheRegistry.caches.add(cache)
        return cache
    }
}
