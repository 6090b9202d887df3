/*
 * Builds a SameBrandProductsRemoteSourceImpl on the ProductService from the Koin scope; the
 * similar-products and stock remote definitions take that same service.
 */
package cz.ixlatia.app

import cz.ixlatia.api.ProductService
import cz.ixlatia.framework.sources.SameBrandProductsRemoteSourceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SameBrandProductsRemoteSourceDefinition : Function2<Scope, ParametersHolder, SameBrandProductsRemoteSourceImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): SameBrandProductsRemoteSourceImpl {
        return SameBrandProductsRemoteSourceImpl(scope.get<ProductService>())
    }
}
