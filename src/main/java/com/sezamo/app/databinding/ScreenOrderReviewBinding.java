/*
 * Binds the order-review screen. It combines three included sections, each wrapped in its own
 * binding (actions, payment info and the top agreement section), with a MaterialButton and a
 * RecyclerView for the bottom agreements. bind walks these five ids in order, wrapping each
 * include as soon as its root is found. Only the overload with a parent and an attach flag is
 * available for inflating.
 */
package com.sezamo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.sezamo.app.R;
import app.ui.binding4.BottomSheetBinding;

public final class ScreenOrderReviewBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * Nested bindings: the sections' children are reached through these objects, which bind
     * created from each include's root view.
     */
    public final SectionOrderActionsBinding actions;
    public final SectionOrderPaymentInfoBinding paymentInfoSection;
    public final MaterialButton submitButton;
    // The agreements: the top section (its title and list) and the bottom section's list.
    public final BottomSheetBinding agreementTopSection;
    public final RecyclerView agreementBottomSection;

    public ScreenOrderReviewBinding(ConstraintLayout rootView, SectionOrderActionsBinding actions,
            SectionOrderPaymentInfoBinding paymentInfoSection, MaterialButton submitButton,
            BottomSheetBinding agreementTopSection, RecyclerView agreementBottomSection) {
        this.rootView = rootView;
        this.actions = actions;
        this.paymentInfoSection = paymentInfoSection;
        this.submitButton = submitButton;
        this.agreementTopSection = agreementTopSection;
        this.agreementBottomSection = agreementBottomSection;
    }

    /**
     * The parent, which may be null when attachToParent is false, gives the inflater layout
     * params. addView runs only if attachToParent is true.
     */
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
            // The include root is located as a plain View, then handed to the section's own bind
            // on the next step.
            View actions = ViewBindings.findChildViewById(view, id);
            if (actions == null) {
                break missingId;
            }
            // Wrapping occurs before the next lookup, so anything thrown by the section's bind
            // surfaces before later ids are checked.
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
            id = R.id.agreementTopSection;
            View agreementTopSection = ViewBindings.findChildViewById(view, id);
            if (agreementTopSection == null) {
                break missingId;
            }
            // BottomSheetBinding, from a different package, is what wraps the top agreement
            // section's root.
            BottomSheetBinding agreementTopSectionBinding = BottomSheetBinding.bind(agreementTopSection);
            id = R.id.agreementBottomSection;
            RecyclerView agreementBottomSection = ViewBindings.findChildViewById(view, id);
            if (agreementBottomSection == null) {
                break missingId;
            }
            // The constructor receives the wrapped sections, not the raw include views found
            // above.
            return new ScreenOrderReviewBinding((ConstraintLayout) view, actionsBinding, paymentInfoSectionBinding, submitButton, agreementTopSectionBinding, agreementBottomSection);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
