/*
 * Koin definition that wraps the scope's ProductRepository in ProductRepositoryProvider and
 * ignores the ParametersHolder.
 */
package cz.ixlatia.app

import cz.ixlatia.domain.repository.ProductRepository
import cz.ixlatia.framework.usecases.product.ProductRepositoryProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ProductRepositoryProviderDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, it: ParametersHolder): Any {
        // get throws when ProductRepository is not defined.
        return ProductRepositoryProvider(scope.get<ProductRepository>())
    }
}
