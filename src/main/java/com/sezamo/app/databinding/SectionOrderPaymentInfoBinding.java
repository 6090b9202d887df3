/*
 * View binding for section_order_payment_info, whose root layout is itself the only bound view, so
 * rootView and infoBoxContainer hold the same LinearLayout. inflate builds the layout unattached,
 * adds it to parent only when asked, and hands it to bind.
 */
package com.sezamo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.sezamo.app.R;

/**
 * The review's payment info (section_order_payment_info): its root is infoBoxContainer, which
 * PaymentInfoBoxesRenderer fills with one info box per payment message.
 */
public final class SectionOrderPaymentInfoBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final LinearLayout infoBoxContainer;

    public SectionOrderPaymentInfoBinding(LinearLayout rootView, LinearLayout infoBoxContainer) {
        this.rootView = rootView;
        this.infoBoxContainer = infoBoxContainer;
    }

    public static SectionOrderPaymentInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SectionOrderPaymentInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.section_order_payment_info, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static SectionOrderPaymentInfoBinding bind(View view) {
        // No child lookup happens here that would fail on null, so null is rejected up front with
        // the root's name as the message.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        // One cast serves both fields; a view that is not a LinearLayout throws ClassCastException
        // here.
        LinearLayout infoBoxContainer = (LinearLayout) view;
        return new SectionOrderPaymentInfoBinding(infoBoxContainer, infoBoxContainer);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
