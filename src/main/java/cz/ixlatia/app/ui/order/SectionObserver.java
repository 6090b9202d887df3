/*
 * LiveData observer that serves three order sections, picked by the type code and a cast of the
 * holder. Type 0 renders courier info, meaning the note and the tip. Type 1 renders the
 * destination label. Any other type refreshes the expanded payment list and delivery-note box, as
 * ExpandedPaymentHolder.showPayments does. Each branch expects an Optional; when it is empty, the
 * first two show a not-filled state and the payment branch does nothing.
 */
package cz.ixlatia.app.ui.order;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.sezamo.app.R;

import cz.ixlatia.app.config.Tip;
import cz.ixlatia.common.CurrencyFormatter;
import cz.ixlatia.domain.common.Optional;
import app.order.options.AddressDestination;
import app.order.options.CourierInfoData;
import app.order.options.DestinationListItem;
import app.order.options.Payment;
import app.order.options.PaymentData;
import app.ui.binding4.CheckboxItemBinding;
import app.ui.binding4.CollapsedInfoBinding;

import java.util.List;
import java.util.Objects;

public final class SectionObserver implements Observer {
    public final int type;

    public final AttachableViewHolder holder;

    public SectionObserver(AttachableViewHolder holder, int type) {
        this.type = type;
        this.holder = holder;
    }

    @Override
    public final void onChanged(Object data) {
        // The type code and the holder class must agree; a mismatch throws ClassCastException on
        // the first update.
        switch (type) {
            case 0: {
                CourierInfoSection.CollapsedInfoHolder courierInfoHolder = (CourierInfoSection.CollapsedInfoHolder) holder;
                Optional optional = (Optional) data;
                CollapsedInfoBinding binding = courierInfoHolder.binding;
                // Empty data shows only the not-filled label, with note and tip hidden.
                if (optional.isEmpty()) {
                    binding.label.setText(R.string.order_section_not_filled);
                    binding.label.setVisibility(View.VISIBLE);
                    binding.noteText.setVisibility(View.GONE);
                    binding.tipText.setVisibility(View.GONE);
                } else {
                    CourierInfoData courierInfo = (CourierInfoData) optional.get();
                    binding.label.setText(R.string.order_courier_info_tip_label);
                    TextView noteText = binding.noteText;
                    noteText.setText(courierInfo.getNote());
                    // The note view is hidden for a null or empty note, though its text is still
                    // set.
                    noteText.setVisibility(android.text.TextUtils.isEmpty(courierInfo.getNote()) ? View.GONE : View.VISIBLE);
                    // Tip label and amount appear only when tipping is allowed. For example, tips
                    // not allowed plus an empty note hides all three views, which triggers the
                    // fallback below.
                    boolean tipEnabled = courierInfo.getTipAllowed();
                    TextView label = binding.label;
                    label.setVisibility(tipEnabled ? View.VISIBLE : View.GONE);
                    TextView tipText = binding.tipText;
                    tipText.setVisibility(tipEnabled ? View.VISIBLE : View.GONE);
                    Tip tip = courierInfo.getSelectedTip();
                    if (tip != null) {
                        // The selected tip's price is formatted with its currency; with no
                        // selected tip the amount reads "0".
                        tipText.setText(CurrencyFormatter.formatPrice(tip.getPrice().getAmount(), tip.getPrice().getCurrency()));
                    } else {
                        tipText.setText("0");
                    }
                    // Nothing left to show: fall back to the "not filled" label
                    if (tipText.getVisibility() == View.GONE && label.getVisibility() == View.GONE
                            && noteText.getVisibility() == View.GONE) {
                        label.setText(R.string.order_section_not_filled);
                        label.setVisibility(View.VISIBLE);
                    }
                }
                break;
            }
            case 1: {
                DestinationSection.CollapsedSection destinationHolder = (DestinationSection.CollapsedSection) holder;
                Optional optional = (Optional) data;
                // An empty destination shows not-filled in the error colour; otherwise the primary
                // colour is set before the label.
                if (optional.isEmpty()) {
                    destinationHolder.setText(destinationHolder.getContext().getString(R.string.order_section_not_filled));
                    destinationHolder.setErrorTextColor();
                } else {
                    destinationHolder.setPrimaryTextColor();
                    DestinationListItem destination = (DestinationListItem) optional.get();
                    if (destination instanceof AddressDestination) {
                        destinationHolder.setText(destination.getLabel());
                    } else {
                        destinationHolder.setText(destination.getLabel());
                    }
                }
                break;
            }
            default: {
                OrderPaymentSection.ExpandedPaymentHolder paymentHolder = (OrderPaymentSection.ExpandedPaymentHolder) holder;
                Optional optional = (Optional) data;
                if (!optional.isEmpty()) {
                    PaymentData paymentData = (PaymentData) optional.get();
                    List<Payment> allowedPayments = paymentData.getAllowedPayments();
                    PaymentTypeAdapter adapter = paymentHolder.adapter;
                    // The new allowed list goes in first, then the selection is compared. Equal
                    // selections, including both null, cause no rebind and no callback.
                    adapter.submitList(allowedPayments);
                    if (!Objects.equals(adapter.selectedPayment, paymentData.getSelectedPayment())) {
                        adapter.selectedPayment = paymentData.getSelectedPayment();
                        adapter.notifyDataSetChanged();
                        OrderPaymentSection.PaymentListener listener = adapter.listener;
                        if (listener != null)
                            listener.onPaymentSelected(adapter.selectedPayment);
                    }

                    CheckboxItemBinding binding = paymentHolder.binding;
                    // The box shows only when the data allows it, and is checked when the note
                    // should not be printed; for example, printDeliveryNote=true leaves it
                    // unchecked.
                    binding.checkBox.setVisibility(paymentData.getShowPrintDeliveryNote()
                            ? View.VISIBLE
                            : View.GONE);

                    binding.checkBox.setChecked(!paymentData.getPrintDeliveryNote());
                }
                break;
            }
        }
    }

}
