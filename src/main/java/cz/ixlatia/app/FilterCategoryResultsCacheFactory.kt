package cz.ixlatia.app

import cz.ixlatia.framework.sources.CacheRegistry
import cz.ixlatia.framework.sources.FilterCategoryResultsCacheImpl
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FilterCategoryResultsCacheFactory : Lambda<FilterCategoryResultsCacheImpl>(2), Function2<Scope, ParametersHolder, FilterCategoryResultsCacheImpl> {
    override fun invoke(
        @Suppress("UNUSED_PARAMETER") scope: Scope,
        @Suppress("UNUSED_PARAMETER") params: ParametersHolder,
    ): FilterCategoryResultsCacheImpl {
        val dispatcher = CacheRegistry.caches
        // Each new cache is added to CacheRegistry.caches before it is returned; nothing
        // here removes it, so every invocation adds another entry.
        return FilterCategoryResultsCacheImpl().also { dispatcher.add(it) }
    }
}
