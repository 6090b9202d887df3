/*
 * Koin definition that creates a CatComponentsCache and adds it to CacheRegistry.caches before
 * returning it.
 */
package cz.ixlatia.app

import cz.ixlatia.framework.sources.CacheRegistry
import cz.ixlatia.framework.sources.CatComponentsCache
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope

object CatComponentsCacheDefinition : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        val source = CatComponentsCache()
        // Every cache this definition creates is listed in the registry, and each invocation adds
        // another entry.
        CacheRegistry.caches.add(source)
        return source
    }
}
