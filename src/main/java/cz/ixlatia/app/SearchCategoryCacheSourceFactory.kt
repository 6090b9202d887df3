package cz.ixlatia.app

import cz.ixlatia.framework.sources.CacheRegistry
import cz.ixlatia.framework.sources.SearchCategoryCacheSourceImpl
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SearchCategoryCacheSourceFactory : Function2<Scope, ParametersHolder, Any> {
    /**
     * Each new instance joins CacheRegistry.caches before it is returned, once per
     * invocation.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ) = SearchCategoryCacheSourceImpl().also { source -> CacheRegistry.caches.add(source) }
}
