package cz.ixlatia.app.ui.cart.adapter;

import androidx.lifecycle.LiveData;
import app.cart.items.AvailableTooltips;
import cz.ixlatia.domain.common.Resource;

/**
 * Supplies stock LiveData for a product, mapped with a second id.
 */
public interface StockFlowProvider {
    LiveData<Resource<AvailableTooltips>> getStockFlow(long productId, long secondaryId);
}
