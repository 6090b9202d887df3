/*
 * Exposes a ProductRepository through a public final field that the two-argument constructor sets
 * once.
 */
package cz.ixlatia.framework.usecases.product;

import cz.ixlatia.domain.repository.ProductRepository;

public final class ProductRepositoryRef {
    public final ProductRepository productRepository;

    public ProductRepositoryRef(ProductDataAssembler productDataAssembler, ProductRepository productRepository) {
        this.productRepository = productRepository;
    }

}
