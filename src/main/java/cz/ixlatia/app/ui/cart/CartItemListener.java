/*
 * Callback contract through which cart rows report selection, note edits, removal and quantity
 * changes; removal and quantity changes also carry the CartSource of the change.
 */
package cz.ixlatia.app.ui.cart;

import cz.ixlatia.domain.model.CartSource;
import cz.ixlatia.domain.model.product.ProductRoot;

import product.data.ProductQuantityData;

public interface CartItemListener {
    void onItemSelected(ProductQuantityData productQuantityData);

    void onProductNoteChanged(ProductRoot productRoot, String note);

    void onProductRemoved(ProductRoot productRoot, CartSource cartSource);

    void onQuantityChanged(int quantity, CartSource cartSource, ProductRoot productRoot);
}
