package cz.ixlatia.app

import cz.ixlatia.app.data.source.HomepageCache
import cz.ixlatia.framework.sources.CacheRegistry
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object HomepageCacheFactory : Function2<Scope, ParametersHolder, Any> {
    /**
     * Each call adds the new cache to CacheRegistry.caches before returning it, so
     * callbacks reach it.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ) = HomepageCache().also { source -> CacheRegistry.caches.add(source) }
}
