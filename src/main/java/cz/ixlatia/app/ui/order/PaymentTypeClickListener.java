/*
 * Handles a tap on a payment card. When the tapped payment differs from the adapter's selection,
 * it becomes the selection, every row is rebound so the checked card moves, and the adapter's
 * listener, if set, is told. Tapping the already selected card does nothing.
 */
package cz.ixlatia.app.ui.order;

import android.view.View;

import cz.ixlatia.app.ui.common.ItemClickListener;
import app.order.options.Payment;

import java.util.Objects;

public final class PaymentTypeClickListener implements ItemClickListener<Payment> {
    public final PaymentTypeAdapter adapter;

    public PaymentTypeClickListener(PaymentTypeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onItemClick(View view, Payment payment) {
        if (!Objects.equals(adapter.selectedPayment, payment)) {
            adapter.selectedPayment = payment;
            adapter.notifyDataSetChanged();
            OrderPaymentSection.PaymentListener listener = adapter.listener;
            if (listener != null) {
                listener.onPaymentSelected(adapter.selectedPayment);
            }
        }
    }
}
