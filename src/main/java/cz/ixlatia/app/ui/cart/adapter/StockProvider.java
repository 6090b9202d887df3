/*
 * Contract returning observable, Resource-wrapped price data for a single product id.
 */
package cz.ixlatia.app.ui.cart.adapter;

import androidx.lifecycle.LiveData;
import cz.ixlatia.domain.common.Resource;
import cz.ixlatia.domain.model.product.ProductPricesData;

public interface StockProvider {
    LiveData<Resource<ProductPricesData>> getStock(long productId);
}
