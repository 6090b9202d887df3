package cz.ixlatia.app.ui.profile.orderHistory.detail;

import cz.ixlatia.app.models.order.Action;
import cz.ixlatia.app.models.order.OrderDocument;

/**
 * Callbacks for order detail interactions: a chosen document, an order action, a selected order
 * id, and installing an OrderDetailAction handler.
 */
public interface OrderDetailListener {
    void onDocumentSelected(OrderDocument orderDocument);

    void onOrderAction(Action action);

    void onOrderIdSelected(long orderId);

    void setClickListener(OrderDetailAction orderDetailAction);
}
