/*
 * Callbacks for an order load: its start, the loaded OrderSummary, error and message texts, and a
 * retry.
 */
package cz.ixlatia.app.ui.order;

import cz.ixlatia.domain.model.order.OrderSummary;

public interface OrderActionListener {
    void onError(String str);
    void onLoadStarted();
    void onMessage(String str);
    void onOrderLoaded(OrderSummary orderSummary);
    void onRetry();
}
