/*
 * Builds a ProductRepositoryWithScope from the scope's ProductRepository and ContextSource;
 * ProductSingleDefinition builds the same type, but from an object instead of a class.
 */
package cz.ixlatia.framework

import app.coroutine.context.ContextSource
import cz.ixlatia.domain.repository.ProductRepository
import cz.ixlatia.framework.usecases.product.ProductRepositoryWithScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ProductDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = ProductRepositoryWithScope(
        scope.get<ProductRepository>(),
        scope.get<ContextSource>()
    )
}
