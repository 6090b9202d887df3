/*
 * Creates a StockRemoteSourceImpl on the ProductService resolved from the Koin scope; it reads no
 * call-site parameters, and each invoke returns a new instance.
 */
package cz.ixlatia.app

import cz.ixlatia.api.ProductService
import cz.ixlatia.framework.sources.StockRemoteSourceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class StockRemoteSourceDefinition : Function2<Scope, ParametersHolder, StockRemoteSourceImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): StockRemoteSourceImpl {
        return StockRemoteSourceImpl(scope.get<ProductService>())
    }
}
