package cz.ixlatia.app.ui.profile;

import orders.OrderVo;

/**
 * Start and stop hooks, plus a way to deliver the payment result as an OrderVo.
 */
public interface PaymentCallbacks {
    void onStart();

    void onStop();

    void setPaymentResult(OrderVo paymentResult);
}
