/*
 * Turns one PaymentMethodEntry into a Payment, using a PaymentSection, a selected flag and the
 * previously chosen payment, all fixed at construction.
 */
package cz.ixlatia.app.vm.order;

import app.checkout.model.PaymentMethodBadge;
import app.checkout.model.PaymentMethodEntry;
import app.checkout.model.PaymentSection;
import app.order.options.Payment;
import app.order.options.PaymentTypeMapper;
import cz.ixlatia.domain.model.order.PaymentType;

public final class OrderReviewStateMapper {
    public final PaymentSection config;
    public final boolean selected;
    public final Payment previousState;
    public final OrderReviewViewModel viewModel;

    public OrderReviewStateMapper(OrderReviewViewModel orderReviewViewModel, Payment payment, boolean z, PaymentSection paymentSection) {
        this.viewModel = orderReviewViewModel;
        this.previousState = payment;
        this.selected = z;
        this.config = paymentSection;
    }

    public final Object mapPayment(Object value) {
        PaymentMethodEntry entry = (PaymentMethodEntry) value;
        Payment previous = this.previousState;
        boolean isSelected = this.selected;
        // The entry keeps its selection when it resolves to the previously chosen payment
        boolean isSameAsPrevious;
        if (previous != null) {
            // The id comes from the entry's type together with the selected flag; with no previous
            // payment the match is false without any lookup.
            int methodId = PaymentTypeMapper.toMethodId(entry.type, isSelected);
            if (previous.methodId == methodId) {
                isSameAsPrevious = true;
            } else {
                isSameAsPrevious = false;
            }
        } else {
            isSameAsPrevious = false;
        }
        PaymentMethodBadge badge = entry.badge;
        // Badge text is null when the entry has no badge.
        String badgeText = badge != null ? badge.text : null;
        PaymentType paymentType = entry.type;
        PaymentSection section = this.config;
        // The stored-payment flag is true whenever the section has any storedPayment, and the
        // Adyen config is passed only for ADYEN entries, null for every other type; price and
        // currency come from the section, so every entry mapped by one instance shares them.
        return new Payment(PaymentTypeMapper.toMethodId(paymentType, isSelected), paymentType, section.storedPayment != null,
                section.totalPrice, section.currencyCode, entry.title, entry.subtitle,
                paymentType == PaymentType.ADYEN ? section.adyenConfig : null, isSameAsPrevious, badgeText);
    }
}
