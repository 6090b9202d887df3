package cz.ixlatia.app.ui.product;

import cz.ixlatia.app.vm.product.ProductDetailItem;

/**
 * Callback for events raised by a pharmacy info item.
 */
public interface ProductEventListener {
    void onProductEvent(ProductDetailItem.PharmacyInfoItem item);
}
