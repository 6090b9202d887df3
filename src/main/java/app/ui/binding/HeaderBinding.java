package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import ui.binding.CardItemBinding;
import app.ui.binding4.PaymentCardBinding;
import premiumbinding.LimitationsBinding;
import androidx.viewbinding.ViewBinding;

/**
 * Groups a title, two CardItemBinding actions, a LimitationsBinding and a PaymentCardBinding
 * under one root. The constructor maps the first CardItemBinding to leftAction and the second to
 * rightAction.
 * The premium profile's savings row reads them as bottomNote, savingsDeliveryFees,
 * savingsPrivateBrands, limitations and savingsTotal.
 */
public final class HeaderBinding implements ViewBinding {

    public final ConstraintLayout rootView;
    public final MaterialTextView title;
    public final LimitationsBinding items;
    public final CardItemBinding leftAction;
    public final CardItemBinding rightAction;
    public final PaymentCardBinding state;
    public final MaterialTextView bottomNote;
    public final LimitationsBinding limitations;
    public final CardItemBinding savingsDeliveryFees;
    public final CardItemBinding savingsPrivateBrands;
    public final PaymentCardBinding savingsTotal;
    public HeaderBinding(ConstraintLayout constraintLayout, MaterialTextView materialTextView, LimitationsBinding baseCategoryViewModel, CardItemBinding cardItemBinding, CardItemBinding secondCardItemBinding, PaymentCardBinding paymentCardBinding) {
        this.rootView = constraintLayout;
        this.title = materialTextView;
        this.items = baseCategoryViewModel;
        this.leftAction = cardItemBinding;
        this.rightAction = secondCardItemBinding;
        this.state = paymentCardBinding;
        this.bottomNote = materialTextView;
        this.limitations = baseCategoryViewModel;
        this.savingsDeliveryFees = cardItemBinding;
        this.savingsPrivateBrands = secondCardItemBinding;
        this.savingsTotal = paymentCardBinding;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
