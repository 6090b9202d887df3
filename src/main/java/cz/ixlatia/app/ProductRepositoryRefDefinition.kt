/*
 * Builds a ProductRepositoryRef from the unqualified ProductDataAssembler and ProductRepository in
 * the Koin scope.
 */
package cz.ixlatia.app

import cz.ixlatia.domain.repository.ProductRepository
import cz.ixlatia.framework.usecases.product.ProductDataAssembler
import cz.ixlatia.framework.usecases.product.ProductRepositoryRef
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ProductRepositoryRefDefinition : (Scope, ParametersHolder) -> Any {
    /**
     * ProductDataAssembler resolves before ProductRepository; runtime parameters are ignored, and
     * either missing binding throws.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): Any = ProductRepositoryRef(
        scope.get<ProductDataAssembler>(null, null),
        scope.get<ProductRepository>(null, null)
    )
}
