package cz.ixlatia.app.ui.profile;

import orders.OrderVo;

/**
 * Start and stop hooks, plus a way to deliver the payment result as an OrderVo.
 */
public interface OrderHistoryCallbacks {
    void onGoShoppingClick();

    void onAllOrdersClick();

    void onOrderClick(OrderVo order);
}
