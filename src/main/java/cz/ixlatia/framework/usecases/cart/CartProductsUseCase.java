/*
 * Holds a product repository for cart use. It declares no operations of its own.
 */
package cz.ixlatia.framework.usecases.cart;

import cz.ixlatia.domain.repository.ProductRepository;

public final class CartProductsUseCase {
    public final ProductRepository productRepository;

    public CartProductsUseCase(ProductRepository productRepository) {
        this.productRepository = productRepository;
    }

}
