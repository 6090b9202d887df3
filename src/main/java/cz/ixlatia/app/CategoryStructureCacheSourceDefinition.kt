/*
 * Koin definition that creates a CategoryStructureCacheSourceImpl and records it in
 * CacheRegistry.caches before handing it back.
 */
package cz.ixlatia.app

import cz.ixlatia.framework.sources.CacheRegistry
import cz.ixlatia.framework.sources.CategoryStructureCacheSourceImpl
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope

object CategoryStructureCacheSourceDefinition : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        val source = CategoryStructureCacheSourceImpl()
        // The new source is registered before it is returned, and each invocation appends another
        // entry to the registry.
        CacheRegistry.caches.add(source)
        return source
    }
}
