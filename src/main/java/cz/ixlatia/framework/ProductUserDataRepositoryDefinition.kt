/*
 * Koin definition producing a new ProductUserDataRepository per call, with both constructor
 * arguments resolved from the scope by their declared types.
 */
package cz.ixlatia.framework

import cz.ixlatia.framework.repositories.ProductUserDataRepository
import org.koin.core.scope.Scope

class ProductUserDataRepositoryDefinition : Function2<Scope, org.koin.core.parameter.ParametersHolder, ProductUserDataRepository> {
    override fun invoke(scope: Scope, parameters: org.koin.core.parameter.ParametersHolder): ProductUserDataRepository = ProductUserDataRepository(scope.get(), scope.get())
}
