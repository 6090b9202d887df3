package cz.ixlatia.app.ui.cart.adapter;

import app.livedata.ForwardingLiveData;

/**
 * Supplies stock LiveData for a product, mapped with a second id.
 */
public interface StockFlowProvider {
    ForwardingLiveData getStockFlow(long productId, long secondaryId);
}
