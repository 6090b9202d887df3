package cz.ixlatia.framework

import cz.ixlatia.framework.usecases.product.ProductUserDataUseCase
import org.koin.core.scope.Scope

class ProductCartUseCaseDefinition : Function2<Scope, gx.a_2, ProductUserDataUseCase> {
    override fun invoke(scope: Scope, parameters: gx.a_2): ProductUserDataUseCase =
        ProductUserDataUseCase(scope.get(), scope.get(), scope.get())
}
