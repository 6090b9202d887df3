/*
 * Stores a ProductRepository and a ContextSource side by side as public final fields. The
 * constructor assigns them once, unchecked, and nothing else happens here.
 */
package cz.ixlatia.framework.usecases.product;

import app.coroutine.context.ContextSource;
import cz.ixlatia.domain.repository.ProductRepository;

public final class ProductRepositoryWithExecutor {
    public final ProductRepository productRepository;
    public final ContextSource dispatcherProvider;

    public ProductRepositoryWithExecutor(ProductRepository productRepository, ContextSource dispatcherProvider) {
        this.productRepository = productRepository;
        this.dispatcherProvider = dispatcherProvider;
    }

}
