/*
 * Creates a new CategoryStructureRemoteSourceImpl on each call, backed by the CatalogApi resolved
 * from the scope. The passed parameters are unused.
 */
package cz.ixlatia.app

import cz.ixlatia.api.CatalogApi
import cz.ixlatia.framework.sources.CategoryStructureRemoteSourceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CategoryStructureRemoteSourceFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        val api = scope.get<CatalogApi>()
        return CategoryStructureRemoteSourceImpl(api)
    }
}
