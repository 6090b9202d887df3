/*
 * Contract for observable, Resource-wrapped stock state of a product, keyed by product id and a
 * secondary id.
 */
package cz.ixlatia.app.ui.cart.adapter;

import androidx.lifecycle.LiveData;
import app.cart.items.StockVo;
import cz.ixlatia.domain.common.Resource;

public interface StockFlowProvider {
    LiveData<Resource<StockVo>> getStockFlow(long productId, long secondaryId);
}
