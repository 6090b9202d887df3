/*
 * Holds one ProductRepository in a public final field, assigned once by the constructor without
 * checks.
 */
package cz.ixlatia.framework.usecases.product;

import cz.ixlatia.domain.repository.ProductRepository;

public final class ProductRepositoryHolder {
    public final ProductRepository productRepository;

    public ProductRepositoryHolder(ProductRepository productRepository) {
        this.productRepository = productRepository;
    }

}
