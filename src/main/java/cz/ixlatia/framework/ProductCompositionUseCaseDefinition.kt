/*
 * Koin definition that assembles ProductRepositories from four scope lookups, resolved left to
 * right, each typed by the matching constructor parameter.
 */
package cz.ixlatia.framework

import cz.ixlatia.framework.usecases.product.ProductRepositories
import org.koin.core.scope.Scope

class ProductCompositionUseCaseDefinition : Function2<Scope, org.koin.core.parameter.ParametersHolder, ProductRepositories> {
    override fun invoke(scope: Scope, parameters: org.koin.core.parameter.ParametersHolder): ProductRepositories =
        ProductRepositories(scope.get(), scope.get(), scope.get(), scope.get())
}
