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
    public final MaterialButton submitButton;

    public ScreenOrderReviewBinding(ConstraintLayout rootView, MaterialButton submitButton) {
        this.rootView = rootView;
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
        MaterialButton submitButton = ViewBindings.findChildViewById(view, R.id.submitButton);
        if (submitButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.submitButton)));
        }
        return new ScreenOrderReviewBinding((ConstraintLayout) view, submitButton);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
