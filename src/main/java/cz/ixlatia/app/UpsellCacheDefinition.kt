package cz.ixlatia.app

import cz.ixlatia.framework.sources.CacheRegistry
import cz.ixlatia.framework.sources.UpsellCache
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UpsellCacheDefinition : Function2<Scope, ParametersHolder,UpsellCache> {
    override fun invoke(p1: Scope, p2: ParametersHolder): UpsellCache {
        // Registers each new UpsellCache with the shared CacheRegistry listeners before
        // returning it.
        return UpsellCache().apply {
            CacheRegistry.caches.add(this)
        }
    }

}
