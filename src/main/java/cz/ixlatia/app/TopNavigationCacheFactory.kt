package cz.ixlatia.app

import cz.ixlatia.framework.sources.CacheRegistry
import cz.ixlatia.framework.sources.TopNavigationCache
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TopNavigationCacheFactory : Function2<Scope, ParametersHolder, Any> {
    /**
     * Each call adds the new cache to CacheRegistry.caches before it is returned.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ) = TopNavigationCache().also { source -> CacheRegistry.caches.add(source) }
}
