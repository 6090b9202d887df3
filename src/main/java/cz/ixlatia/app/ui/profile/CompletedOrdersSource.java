package cz.ixlatia.app.ui.profile;

import app.livedata.ForwardingLiveData;
import androidx.lifecycle.LiveData;
import orders.OrdersVo;

/**
 * Provides the completed orders as LiveData that observers can watch.
 */
public interface CompletedOrdersSource {
    LiveData<OrdersVo> getCompletedOrders();

}
