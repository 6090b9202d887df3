/*
 * Creates a new CategoryProductIdsCacheSourceImpl on each call and appends it to
 * CacheRegistry.caches before returning it, so every run of this definition adds one entry.
 */
package cz.ixlatia.app

import cz.ixlatia.framework.sources.CacheRegistry
import cz.ixlatia.framework.sources.CategoryProductIdsCacheSourceImpl
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CategoryProductIdsCacheSourceDefinition : Function2<Scope, ParametersHolder, CategoryProductIdsCacheSourceImpl> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CategoryProductIdsCacheSourceImpl {

        val dispatcher = CacheRegistry.instance

        // Register the new cache source with the shared dispatcher
        return CategoryProductIdsCacheSourceImpl().also {
            // The lambda in also runs after construction, so the registry holds the same object
            // the caller receives.
            CacheRegistry.caches.add(it)
        }
    }

}
