/*
 * Builds a ProductRepositoryWithContext from the scope's ProductRepository and ContextSource; it
 * takes the same inputs as ProductSingleDefinition but produces the context-based repository type.
 */
package cz.ixlatia.framework

import app.coroutine.context.ContextSource
import cz.ixlatia.domain.repository.ProductRepository
import cz.ixlatia.framework.usecases.product.ProductRepositoryWithContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ProductWithContextDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = ProductRepositoryWithContext(
        scope.get<ProductRepository>(),
        scope.get<ContextSource>()
    )
}
