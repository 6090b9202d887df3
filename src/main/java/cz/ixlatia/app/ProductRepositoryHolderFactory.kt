/*
 * Wraps the ProductRepository from a Koin scope in a new ProductRepositoryHolder on each call;
 * HomepageDataDependenciesFactory resolves that holder type from its own scope.
 */
package cz.ixlatia.app

import cz.ixlatia.domain.repository.ProductRepository
import cz.ixlatia.framework.usecases.product.ProductRepositoryHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Lambda factory for [ProductRepositoryHolder].
 */
class ProductRepositoryHolderFactory : (Scope, ParametersHolder) -> ProductRepositoryHolder {
    override fun invoke(scope: Scope, params: ParametersHolder): ProductRepositoryHolder {
        val productRepository = scope.get<ProductRepository>()
        return ProductRepositoryHolder(productRepository)
    }
}
