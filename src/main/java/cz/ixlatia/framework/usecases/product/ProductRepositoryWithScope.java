/*
 * Holds a ProductRepository alongside a ContextSource, both public and final. Unlike
 * ProductScopeHolder, it creates no coroutine scope and only keeps the two references.
 */
package cz.ixlatia.framework.usecases.product;

import app.coroutine.context.ContextSource;
import cz.ixlatia.domain.repository.ProductRepository;

public final class ProductRepositoryWithScope {
    public final ProductRepository productRepository;
    public final ContextSource dispatcherProvider;

    public ProductRepositoryWithScope(ProductRepository productRepository, ContextSource dispatcherProvider) {
        this.productRepository = productRepository;
        this.dispatcherProvider = dispatcherProvider;
    }

}
