/*
 * Creates a ProductUserDataCache backed by the CacheProvider from the Koin scope, the same
 * provider type CacheStoreDefinition uses.
 */
package cz.ixlatia.framework

import cz.ixlatia.cache.CacheProvider
import cz.ixlatia.framework.sources.ProductUserDataCache
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ProductUserDataCacheDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = ProductUserDataCache(
        cache = scope.get<CacheProvider>()
    )
}
