package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import ui.binding.CardItemBinding;
import app.ui.binding4.PaymentCardBinding;
import androidx.viewbinding.ViewBinding;

/**
 * Groups a title, two CardItemBinding actions, a BaseCategoryViewModel and a PaymentCardBinding
 * under one root. The constructor maps the first CardItemBinding to leftAction and the second to
 * rightAction.
 */
public final class HeaderBinding implements ViewBinding {

    public final ConstraintLayout rootView;
    public final MaterialTextView title;
    public final BaseCategoryViewModel items;
    public final CardItemBinding leftAction;
    public final CardItemBinding rightAction;
    public final PaymentCardBinding state;
    public HeaderBinding(ConstraintLayout constraintLayout, MaterialTextView materialTextView, BaseCategoryViewModel baseCategoryViewModel, CardItemBinding cardItemBinding, CardItemBinding secondCardItemBinding, PaymentCardBinding paymentCardBinding) {
        this.rootView = constraintLayout;
        this.title = materialTextView;
        this.items = baseCategoryViewModel;
        this.leftAction = cardItemBinding;
        this.rightAction = secondCardItemBinding;
        this.state = paymentCardBinding;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
