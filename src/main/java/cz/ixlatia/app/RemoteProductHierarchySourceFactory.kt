/*
 * Wraps the scope's ProductService in a new RemoteProductHierarchySource; no parameters are read.
 */
package cz.ixlatia.app

import cz.ixlatia.api.ProductService
import cz.ixlatia.framework.sources.RemoteProductHierarchySource
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class RemoteProductHierarchySourceFactory : Function2<Scope, ParametersHolder, Any> {

    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): Any {
        // The declared local type selects the ProductService definition for get, the same service
        // type that CompositionRemoteSourceFactory requests.
        val service: ProductService = scope.get()
        return RemoteProductHierarchySource(service)
    }
}
