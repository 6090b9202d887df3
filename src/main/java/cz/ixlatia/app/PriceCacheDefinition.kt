package cz.ixlatia.app

import cz.ixlatia.framework.sources.CacheRegistry
import cz.ixlatia.framework.sources.PriceCacheImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Definition value for [cz.ixlatia.framework.sources.PriceCacheImpl]; the new instance is also added to [CacheRegistry]'s list. */
internal object PriceCacheDefinition: Function2<Scope,ParametersHolder,PriceCacheImpl> {
    override operator fun invoke(scope: Scope, parameterSet: ParametersHolder): PriceCacheImpl {
        val priceCache = PriceCacheImpl()
        // This runs on every invoke, so each instance made here stays in the listener list;
        // nothing here removes it.
        CacheRegistry.caches.add(priceCache)
        return priceCache
    }
}
