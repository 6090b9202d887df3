package cz.ixlatia.app.ui.product;

import cz.ixlatia.app.vm.product.ProductDetailListItem;

/**
 * Callback for events raised by a pharmacy info item.
 */
public interface ProductEventListener {
    void onProductEvent(ProductDetailListItem.PharmacyInfoItem item);
}
