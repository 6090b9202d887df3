package cz.ixlatia.framework

import cz.ixlatia.framework.usecases.product.ProductUseCaseBundle
import org.koin.core.scope.Scope

class ProductSearchUseCaseDefinition : Function2<Scope, org.koin.core.parameter.ParametersHolder, ProductUseCaseBundle> {
    override fun invoke(scope: Scope, parameters: org.koin.core.parameter.ParametersHolder): ProductUseCaseBundle =
        ProductUseCaseBundle(scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
}
