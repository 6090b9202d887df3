/*
 * Builds a CacheStore for Koin from the CacheProvider resolved in the given scope; the
 * ParametersHolder is never read.
 */
package cz.ixlatia.framework

import cz.ixlatia.cache.CacheProvider
import errors.CacheStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CacheStoreDefinition : Function2<Scope, ParametersHolder, CacheStore> {
    override fun invoke(scope: Scope, params: ParametersHolder): CacheStore = CacheStore(
        cache = scope.get<CacheProvider>()
    )
}
