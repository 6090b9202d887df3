/*
 * Wraps the scope's CatalogApi in a new RemoteShoppableSource on each call and ignores the passed
 * parameters.
 */
package cz.ixlatia.app

import cz.ixlatia.api.CatalogApi
import cz.ixlatia.framework.sources.RemoteShoppableSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class RemoteShoppableSourceFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        val catalogApi = scope.get<CatalogApi>()
        return RemoteShoppableSource(catalogApi)
    }
}
