package cz.ixlatia.app.ui.product;

import cz.ixlatia.app.vm.product.ProductListItem2;

/**
 * Callback for events raised by a pharmacy info item.
 */
public interface ProductEventListener {
    void onProductEvent(ProductListItem2.PharmacyInfoItem item);
}
