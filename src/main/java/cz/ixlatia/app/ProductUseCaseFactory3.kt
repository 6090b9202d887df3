package cz.ixlatia.app

import cz.ixlatia.domain.repository.ProductRepository
import cz.ixlatia.framework.usecases.product.ProductRepositoryHolder
import gx.a_2
import org.koin.core.scope.Scope

/**
 * Lambda factory for [ProductRepositoryHolder].
 */
class ProductUseCaseFactory : (Scope, a_2) -> ProductRepositoryHolder {
    /**
     * Throws from scope.get when the scope has no ProductRepository definition; nothing is cached
     * here between calls.
     */
    override fun invoke(scope: Scope, params: a_2): ProductRepositoryHolder {
        val productRepository = scope.get<ProductRepository>()
        return ProductRepositoryHolder(productRepository)
    }
}
