/*
 * Carries the product, stock and composition repositories together with a ContextSource in four
 * public final fields. All four are set once by the constructor, stored as given without null
 * checks, and cannot be reassigned.
 */
package cz.ixlatia.framework.usecases.product;

import app.coroutine.context.ContextSource;
import cz.ixlatia.domain.repository.CompositionRepository;
import cz.ixlatia.domain.repository.ProductRepository;
import cz.ixlatia.domain.repository.StockRepository;

public final class ProductRepositories {
    public final ProductRepository productRepository;
    public final StockRepository stockRepository;
    public final CompositionRepository compositionRepository;
    /**
     * The ContextSource is only stored; this class never reads a context from it.
     */
    public final ContextSource dispatcherProvider;

    public ProductRepositories(ProductRepository productRepository, StockRepository stockRepository, CompositionRepository compositionRepository, ContextSource dispatcherProvider) {
        this.productRepository = productRepository;
        this.stockRepository = stockRepository;
        this.compositionRepository = compositionRepository;
        this.dispatcherProvider = dispatcherProvider;
    }
}
