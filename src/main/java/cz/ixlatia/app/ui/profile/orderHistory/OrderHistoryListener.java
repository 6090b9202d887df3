package cz.ixlatia.app.ui.profile.orderHistory;

import orders.OrderVo;

/**
 * Callbacks that receive an order to open or share its invoice.
 */
public interface OrderHistoryListener {
    void onInvoiceOpened(OrderVo orderVo);

    void onInvoiceShared(OrderVo orderVo);
}
