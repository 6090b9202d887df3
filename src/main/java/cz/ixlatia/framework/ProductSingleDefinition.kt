package cz.ixlatia.framework

import app.coroutine.context.ContextSource
import cz.ixlatia.domain.repository.ProductRepository
import cz.ixlatia.framework.usecases.product.ProductRepositoryWithScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Object-based twin of ProductDefinition: builds a ProductRepositoryWithScope from the scope's
 * ProductRepository and ContextSource, resolved anew on every invoke.
 */
object ProductSingleDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = ProductRepositoryWithScope(
        scope.get<ProductRepository>(),
        scope.get<ContextSource>()
    )
}
