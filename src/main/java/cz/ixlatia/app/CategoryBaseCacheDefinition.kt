/*
 * Returns a new CategoryBaseCache on each invocation, resolving nothing from the scope and
 * ignoring the passed parameters.
 */
package cz.ixlatia.app

import cz.ixlatia.framework.sources.CategoryBaseCache
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class CategoryBaseCacheDefinition : Function2<Scope, ParametersHolder, CategoryBaseCache> {
    override fun invoke(p1: Scope, p2: ParametersHolder): CategoryBaseCache {
        return CategoryBaseCache()
    }
}
