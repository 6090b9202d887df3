package cz.ixlatia.ds.components.product;

import product.data.ProductAddData;
import product.data.ProductClickData;
import product.data.ProductQuantityData;
import product.data.ProductRemoveData;
import tracking2.MonetizationInfo;

/**
 * Declares the callbacks for product interactions: selection, detail, quantity updates, messages,
 * dialogs, sheets and removal. Some identify the product by a long id together with
 * MonetizationInfo, and others by one of the product data objects.
 */
public interface ProductListener {

    void onItemSelected(ProductQuantityData quantityData);

    void onSectionRefresh();

    void openDetail(ProductAddData productAddData);

    void updateQuantity(long productId, MonetizationInfo monetizationInfo, boolean isClickOnPlusMinus);

    void showMessage(String message);

    void showDialog(ProductClickData productAddData);

    void openSheet(ProductRemoveData productRemoveData);

    void onProductSelected(long productId, MonetizationInfo monetizationInfo);

    void onProductRemoved(long productId);
}
