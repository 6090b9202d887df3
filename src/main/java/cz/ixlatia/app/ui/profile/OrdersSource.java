package cz.ixlatia.app.ui.profile;

import app.livedata.ForwardingLiveData;

/**
 * Provides the orders as a ForwardingLiveData that observers can watch.
 */
public interface OrdersSource {
    ForwardingLiveData getOrders();
}
