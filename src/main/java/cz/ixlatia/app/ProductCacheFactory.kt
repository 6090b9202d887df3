package cz.ixlatia.app

import cz.ixlatia.framework.sources.CacheRegistry
import cz.ixlatia.framework.sources.ProductCache
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProductCacheFactory : Lambda<ProductCache>(2), Function2<Scope, ParametersHolder, ProductCache> {
    override fun invoke(
        @Suppress("UNUSED_PARAMETER") scope: Scope,
        @Suppress("UNUSED_PARAMETER") params: ParametersHolder,
    ): ProductCache {
        val dispatcher = CacheRegistry.instance
        // The new cache joins CacheRegistry.caches before it is returned; each invocation
        // adds another entry.
        return ProductCache().also { CacheRegistry.caches.add(it) }
    }
}
