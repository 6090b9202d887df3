package cz.ixlatia.app.ui.cart.adapter;

import app.livedata.ForwardingLiveData;

/**
 * Supplies stock as LiveData for one product id.
 */
public interface StockProvider {
    ForwardingLiveData getStock(long productId);
}
