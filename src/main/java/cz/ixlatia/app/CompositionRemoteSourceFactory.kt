/*
 * Builds a CompositionRemoteSourceImpl around the ProductService resolved from the scope; the
 * parameters holder is not read.
 */
package cz.ixlatia.app

import cz.ixlatia.api.ProductService
import cz.ixlatia.framework.sources.CompositionRemoteSourceImpl
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CompositionRemoteSourceFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): Any {
        // The explicit type on the local tells get which definition to resolve. Without it, the
        // type argument of get could not be inferred.
        val service: ProductService = scope.get()
        return CompositionRemoteSourceImpl(service)
    }
}
