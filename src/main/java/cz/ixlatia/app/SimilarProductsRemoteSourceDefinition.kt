/*
 * Builds a SimilarProductsRemoteSourceImpl around the ProductService from the Koin scope, creating
 * a new instance on each invoke and ignoring parameters.
 */
package cz.ixlatia.app

import cz.ixlatia.api.ProductService
import cz.ixlatia.framework.sources.SimilarProductsRemoteSourceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SimilarProductsRemoteSourceDefinition : Function2<Scope, ParametersHolder, SimilarProductsRemoteSourceImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): SimilarProductsRemoteSourceImpl {
        return SimilarProductsRemoteSourceImpl(scope.get<ProductService>())
    }
}
