/*
 * Koin definition that creates ProductUserDataUseCase from three scope-resolved dependencies,
 * filled in constructor order; the ParametersHolder argument is ignored.
 */
package cz.ixlatia.framework

import cz.ixlatia.framework.usecases.product.ProductUserDataUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ProductUserDataUseCaseDefinition : Function2<Scope, ParametersHolder, ProductUserDataUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ProductUserDataUseCase =
        ProductUserDataUseCase(scope.get(), scope.get(), scope.get())
}
