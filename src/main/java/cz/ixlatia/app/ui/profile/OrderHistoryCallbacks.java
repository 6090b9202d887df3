package cz.ixlatia.app.ui.profile;

import orders.OrderVo;

/**
 * The order history row's taps: go shopping, all orders, and one order as an OrderVo.
 */
public interface OrderHistoryCallbacks {
    void onGoShoppingClick();

    void onAllOrdersClick();

    void onOrderClick(OrderVo order);
}
