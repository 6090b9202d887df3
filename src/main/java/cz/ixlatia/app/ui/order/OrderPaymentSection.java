/*
 * Shows the payment part of the order review in one of two forms. A collapsed summary and an
 * expanded editor are swapped into the same FrameLayout as the section's mode changes. Each form
 * is a holder inflated on first use and reused afterwards, and each observes the view model's
 * payment data with observeForever between onAttached and onDetached. The collapsed holder prints
 * the chosen payment's label or a not-filled warning. The expanded one lists allowed payments
 * through PaymentTypeAdapter, keeps the adapter selection in step with the data, and on save sends
 * the selection and the delivery-note choice to the view model.
 */
package cz.ixlatia.app.ui.order;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.sezamo.app.R;

import app.order.options.PaymentData;
import app.order.options.PaymentTypeMapper;
import cz.ixlatia.domain.common.Optional;
import cz.ixlatia.app.vm.order.OrderReviewViewModel;
import cz.ixlatia.common.DividerDecoration;
import app.order.options.Payment;
import app.ui.binding4.CheckboxItemBinding;
import app.ui.binding4.OrderPaymentBinding;
import app.ui.binding4.OrderSectionBinding;
import databinding.RecyclerRootBinding;
import viewbinding.SaveButtonBinding;
import androidx.viewbinding.ViewBindings;

public final class OrderPaymentSection extends OrderSectionHolder {
    public final OrderPaymentBinding binding;
    /**
     * Passed to each holder when that holder is created.
     */
    public final PaymentListener listener;
    public CollapsedPaymentHolder collapsedHolder;
    public ExpandedPaymentHolder expandedHolder;

    /**
     * Callbacks from the payment list: a new selection, a tap on a payment's info link, and a
     * remember-card toggle.
     */
    public interface PaymentListener {
        void onPaymentSelected(Payment payment);

        void onPaymentInfoClicked(@NonNull View view);

        void onRememberCardChanged(@NonNull View view, Payment payment, boolean isChecked);
    }

    public OrderPaymentSection(
            ConstraintLayout parent,
            OrderReviewViewModel viewModel,
            OrderReviewFragment.PaymentMethodListener listener
    ) {
        super(parent, OrderSection.Payment, viewModel);
        this.binding = OrderPaymentBinding.bind(parent);
        this.listener = listener;
        // The section starts in View mode, the collapsed form.
        setMode(ViewMode.View);
    }

    @Override
    public final void onModeChanged(ViewMode mode) {
        // Whichever holder matches the mode replaces all current children of the content frame, so
        // only one form is shown at a time.
        View newView = null;
        if (mode == ViewMode.View) {
            // The holder is created once and kept, so switching modes back and forth reuses the
            // same view and observer instead of inflating again.
            if (collapsedHolder == null) {
                newView = LayoutInflater.from(getContext())
                        .inflate(R.layout.component_order_payment_collapsed, (FrameLayout) binding.paymentContent, false);
                collapsedHolder = new CollapsedPaymentHolder(newView, viewModel, listener);
            }
            newView = (View) collapsedHolder.itemView;
        } else if (mode == ViewMode.Edit) {
            if (expandedHolder == null) {

                newView = LayoutInflater.from(getContext())
                        .inflate(R.layout.component_order_payment_expanded, (FrameLayout) binding.paymentContent, false);

                expandedHolder = new ExpandedPaymentHolder(newView, viewModel, listener);
            }
            newView = (View) expandedHolder.itemView;
        }

        ((FrameLayout) binding.paymentContent).removeAllViews();
        ((FrameLayout) binding.paymentContent).addView(newView);
    }

    /**
     * Collapsed summary row: a single line of text whose colour marks a missing payment.
     */
    public static final class CollapsedPaymentHolder extends OrderReviewTextViewHolder {

        @NonNull
        public final OrderSectionBinding binding;

        /** The merged observer (Adyen drop-in's j_2, kind 1) until it compiles. */
        @NonNull
        public final androidx.lifecycle.Observer<Optional<PaymentData>> observer = this::showSummary;

        public CollapsedPaymentHolder(@NonNull View itemView, OrderReviewViewModel viewModel, PaymentListener listener) {
            super(itemView, viewModel);
            this.binding = OrderSectionBinding.bindBadge(itemView);
        }

        @Override
        public final void onAttached(@NonNull View itemView) {
            // observeForever has no lifecycle owner, so only the paired removeObserver in
            // onDetached stops updates. The same observer instance is used for both calls.
            viewModel.paymentData.observeForever(observer);
        }

        @Override
        public final void onDetached(@NonNull View itemView) {
            viewModel.paymentData.removeObserver(observer);
        }

        /** The selected payment's name, or "not filled" in the error colour while none is chosen. */
        public final void showSummary(Optional<PaymentData> data) {
            // An empty Optional, a missing selection and a UI type with no label resource all lead
            // to the not-filled text.
            Payment selected = data.isEmpty() ? null : data.get().getSelectedPayment();
            Integer label = selected == null ? null : PaymentTypeMapper.paymentTypeLabelRes(selected.getUiType());
            if (label == null) {
                setText(getContext().getString(R.string.order_section_not_filled));
                setErrorTextColor();
            } else {
                setText(getContext().getString(label));
                setPrimaryTextColor();
            }
        }
    }

    /**
     * Editable payment list with a do-not-print-delivery-note box and a save button.
     */
    public static final class ExpandedPaymentHolder extends ExpandedSectionBase {
        public final androidx.lifecycle.Observer<Optional<PaymentData>> observer = this::showPayments;
        public final CheckboxItemBinding binding;
        public final PaymentListener listener;
        public final PaymentTypeAdapter adapter;

        public ExpandedPaymentHolder(@NonNull View itemView,
                                     OrderReviewViewModel viewModel,
                                     PaymentListener listener
        ) {
            super(itemView, viewModel);

            // The wrapper reads this.listener at call time and skips the call when it is null. The
            // adapter receives this wrapper, not the raw listener, and the field itself is
            // assigned further down.
            PaymentListener paymentListener = new PaymentListener() {
                @Override
                public void onPaymentSelected(Payment payment) {
                    if(ExpandedPaymentHolder.this.listener != null) {
                        ExpandedPaymentHolder.this.listener.onPaymentSelected(payment);
                    }
                }

                @Override
                public void onPaymentInfoClicked(@NonNull View view) {
                    if(ExpandedPaymentHolder.this.listener != null) {
                        ExpandedPaymentHolder.this.listener.onPaymentInfoClicked(view);
                    }
                }

                @Override
                public void onRememberCardChanged(@NonNull View view, Payment payment, boolean isChecked) {
                    if(ExpandedPaymentHolder.this.listener != null) {
                        ExpandedPaymentHolder.this.listener.onRememberCardChanged(view, payment, isChecked);
                    }
                }
            };

            // Views are looked up in order: box, then list, then save button. missingId always
            // names the first one not found, so the exception reports it. For example, a box and
            // list with no save button reports saveButtonInclude.
            int missingId = R.id.doNotPrintDeliveryNote;
            CheckBox doNotPrintBox = (CheckBox) ViewBindings.findChildViewById(itemView, R.id.doNotPrintDeliveryNote);
            if (doNotPrintBox != null) {
                missingId = R.id.paymentTypes;
                View paymentTypesView = ViewBindings.findChildViewById(itemView, R.id.paymentTypes);
                if (paymentTypesView != null) {
                    RecyclerView paymentTypes = (RecyclerView) paymentTypesView;
                    RecyclerRootBinding listBinding = new RecyclerRootBinding(paymentTypes, paymentTypes, 1);
                    View saveButtonView = ViewBindings.findChildViewById(itemView, R.id.saveButtonInclude);
                    if (saveButtonView != null) {
                        MaterialButton saveButton = (MaterialButton) saveButtonView;
                        SaveButtonBinding buttonBinding = new SaveButtonBinding(saveButton, saveButton, 0);
                        binding = new CheckboxItemBinding((ConstraintLayout) itemView, doNotPrintBox, listBinding, buttonBinding);
                        this.listener = listener;
                        paymentTypes.addItemDecoration(new DividerDecoration(getContext(), 1, R.dimen.address_list_item_spacing));
                        adapter = new PaymentTypeAdapter(paymentListener);

                        paymentTypes.setAdapter(adapter);
                        // Saving sends the chosen payment with the delivery-note choice (the box means "do not print").
                        saveButton.setOnClickListener(v -> viewModel.updatePayment(ExpandedPaymentHolder.this.adapter.selectedPayment, !doNotPrintBox.isChecked()));
                        return;
                    }
                    missingId = R.id.saveButtonInclude;
                }
            }
            String resourceName = itemView.getResources().getResourceName(missingId);
            // Construction stops here, with the resource name, instead of leaving the bindings
            // unset.
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        @Override
        public final void onAttached(@NonNull View itemView) {
            viewModel.paymentData.observeForever(observer);
        }

        @Override
        public final void onDetached(@NonNull View itemView) {
            viewModel.paymentData.removeObserver(observer);
        }

        /**
         * The payment branch of the merged SectionObserver (kind 2) until it compiles: the allowed
         * payments, the selection (reported only when it differs) and the delivery-note box.
         */
        public final void showPayments(Optional<PaymentData> data) {
            // Empty data leaves the list and the checkbox as they were.
            if (data.isEmpty()) {
                return;
            }
            PaymentData paymentData = data.get();
            adapter.submitList(paymentData.getAllowedPayments());
            // Comparing first avoids a full rebind and a repeated onPaymentSelected when the data
            // repeats the current selection; null on both sides counts as equal.
            if (!java.util.Objects.equals(adapter.selectedPayment, paymentData.getSelectedPayment())) {
                adapter.selectedPayment = paymentData.getSelectedPayment();
                adapter.notifyDataSetChanged();
                if (adapter.listener != null) {
                    adapter.listener.onPaymentSelected(adapter.selectedPayment);
                }
            }
            // The box is inverted, so printDeliveryNote=false sets it checked and true leaves it
            // unchecked.
            binding.checkBox.setVisibility(paymentData.getShowPrintDeliveryNote() ? View.VISIBLE : View.GONE);
            binding.checkBox.setChecked(!paymentData.getPrintDeliveryNote());
        }
    }
}
