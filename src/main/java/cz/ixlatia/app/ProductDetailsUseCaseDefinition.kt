package cz.ixlatia.app

import cz.ixlatia.framework.usecases.product.ProductDataSource
import cz.ixlatia.framework.usecases.product.ProductFlowUseCaseBundle
import cz.ixlatia.framework.usecases.product.ProductFlowUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ProductDetailsUseCaseDefinition : (Scope, ParametersHolder) -> Any {
    /**
     * ProductFlowUseCase resolves before ProductDataSource; a failure in either throws from Koin
     * and no ProductFlowUseCaseBundle is created.
     */
    override fun invoke(
      scope: Scope,
      holder: ParametersHolder
    ): Any = ProductFlowUseCaseBundle(
        scope.get<ProductFlowUseCase>(null, null),
        scope.get<ProductDataSource>(null, null)
    )
}
