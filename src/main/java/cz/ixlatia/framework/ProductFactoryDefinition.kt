/*
 * Bundles the product, stock and composition repositories plus the ContextSource into one
 * ProductRepositories instance, resolving all four from the Koin scope on each invoke and passing
 * them in constructor order.
 */
package cz.ixlatia.framework

import app.coroutine.context.ContextSource
import cz.ixlatia.domain.repository.CompositionRepository
import cz.ixlatia.domain.repository.ProductRepository
import cz.ixlatia.domain.repository.StockRepository
import cz.ixlatia.framework.usecases.product.ProductRepositories
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ProductFactoryDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = ProductRepositories(
        scope.get<ProductRepository>(),
        scope.get<StockRepository>(),
        scope.get<CompositionRepository>(),
        scope.get<ContextSource>()
    )
}
