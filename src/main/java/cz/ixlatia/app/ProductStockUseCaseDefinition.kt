/*
 * Koin definition that assembles a ProductListUseCaseImpl from five unqualified bindings: the data
 * assembler, the product, price and stock repositories, and a ProductScopeHolder.
 */
package cz.ixlatia.app

import cz.ixlatia.domain.repository.PriceRepository
import cz.ixlatia.domain.repository.ProductRepository
import cz.ixlatia.domain.repository.StockRepository
import cz.ixlatia.framework.usecases.product.ProductDataAssembler
import cz.ixlatia.framework.usecases.product.ProductListUseCaseImpl
import cz.ixlatia.framework.usecases.product.ProductScopeHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ProductStockUseCaseDefinition : (Scope, ParametersHolder) -> Any {

    /**
     * Lookups run in argument order, assembler first and ProductScopeHolder last;
     * ProductScopeHolder fills the productSyncer parameter, and a missing binding makes Koin
     * throw.
     */
    override fun invoke(
      scope: Scope,
      holder: ParametersHolder
    ): Any = ProductListUseCaseImpl(
        productDataAssembler = scope.get<ProductDataAssembler>(null, null),
        productRepository = scope.get<ProductRepository>(null, null),
        priceRepository = scope.get<PriceRepository>(null, null),
        stockRepository = scope.get<StockRepository>(null, null),
        productSyncer = scope.get<ProductScopeHolder>(null, null)
    )
}
