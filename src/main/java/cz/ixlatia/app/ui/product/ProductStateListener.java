package cz.ixlatia.app.ui.product;

import cz.ixlatia.app.vm.product.ProductDetailSection;

/**
 * Reports a product detail section together with a boolean state.
 */
public interface ProductStateListener {
    void onProductStateChanged(ProductDetailSection action, boolean state);
}
