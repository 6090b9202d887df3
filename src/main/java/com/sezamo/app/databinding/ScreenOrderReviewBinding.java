package com.sezamo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.sezamo.app.R;

public final class ScreenOrderReviewBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final SectionOrderActionsBinding actions;
    public final SectionOrderPaymentInfoBinding paymentInfoSection;
    public final MaterialButton submitButton;

    public ScreenOrderReviewBinding(ConstraintLayout rootView, SectionOrderActionsBinding actions,
            SectionOrderPaymentInfoBinding paymentInfoSection, MaterialButton submitButton) {
        this.rootView = rootView;
        this.actions = actions;
        this.paymentInfoSection = paymentInfoSection;
        this.submitButton = submitButton;
    }

    public static ScreenOrderReviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.screen_order_review, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ScreenOrderReviewBinding bind(View view) {
        int id;
        missingId: {
            id = R.id.actions;
            View actions = ViewBindings.findChildViewById(view, id);
            if (actions == null) {
                break missingId;
            }
            SectionOrderActionsBinding actionsBinding = SectionOrderActionsBinding.bind(actions);
            id = R.id.paymentInfoSection;
            View paymentInfoSection = ViewBindings.findChildViewById(view, id);
            if (paymentInfoSection == null) {
                break missingId;
            }
            SectionOrderPaymentInfoBinding paymentInfoSectionBinding = SectionOrderPaymentInfoBinding.bind(paymentInfoSection);
            id = R.id.submitButton;
            MaterialButton submitButton = ViewBindings.findChildViewById(view, id);
            if (submitButton == null) {
                break missingId;
            }
            return new ScreenOrderReviewBinding((ConstraintLayout) view, actionsBinding, paymentInfoSectionBinding, submitButton);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
