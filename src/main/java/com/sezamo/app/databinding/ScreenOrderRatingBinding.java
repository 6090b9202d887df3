/*
 * Binds the order-rating screen: a toolbar, two submit controls, two RateView ratings each paired
 * with a note input, and a MotionLayout container. bind searches for all eight in a fixed order
 * and builds the holder only if every one exists. Both inflate overloads lead into bind.
 */
package com.sezamo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.sezamo.app.R;
import cz.ixlatia.app.ui.components.rate.RateView;

public final class ScreenOrderRatingBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialToolbar toolbar;
    /**
     * Typed as plain View, so these two submit controls match whatever widget the layout uses for
     * them.
     */
    public final View submitRating;
    public final View submitComplaint;
    /**
     * RateView comes from another package, so a view with this id must be that class or the
     * implicit cast in bind fails.
     */
    public final RateView orderRating;
    public final RateView deliveryRating;
    public final TextInputEditText orderRatingNoteInput;
    public final TextInputEditText deliveryRatingNoteInput;
    /**
     * The container is a MotionLayout nested under the ConstraintLayout root, not the root itself.
     */
    public final MotionLayout contentContainer;

    public ScreenOrderRatingBinding(ConstraintLayout rootView, MaterialToolbar toolbar, View submitRating, View submitComplaint, RateView orderRating, RateView deliveryRating, TextInputEditText orderRatingNoteInput, TextInputEditText deliveryRatingNoteInput, MotionLayout contentContainer) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.submitRating = submitRating;
        this.submitComplaint = submitComplaint;
        this.orderRating = orderRating;
        this.deliveryRating = deliveryRating;
        this.orderRatingNoteInput = orderRatingNoteInput;
        this.deliveryRatingNoteInput = deliveryRatingNoteInput;
        this.contentContainer = contentContainer;
    }

    /**
     * Inflates with no parent, so the screen is detached and gets no container layout params.
     */
    public static ScreenOrderRatingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater receives parent for layout params only. addView runs solely for a true flag,
     * and a true flag requires a non-null parent.
     */
    public static ScreenOrderRatingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.screen_order_rating, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ScreenOrderRatingBinding bind(View view) {
        int id;
        // The eight lookups share one id variable, reassigned before each search. A break reports
        // the first missing view: if deliveryRatingNoteInput is absent, the six views found
        // earlier are discarded, and contentContainer is never searched.
        missingId: {
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(view, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.submitRating;
            // The submit views are checked for presence only; any type of view with this id
            // passes.
            View submitRating = ViewBindings.findChildViewById(view, id);
            if (submitRating == null) {
                break missingId;
            }
            id = R.id.submitComplaint;
            View submitComplaint = ViewBindings.findChildViewById(view, id);
            if (submitComplaint == null) {
                break missingId;
            }
            id = R.id.orderRating;
            RateView orderRating = ViewBindings.findChildViewById(view, id);
            if (orderRating == null) {
                break missingId;
            }
            id = R.id.deliveryRating;
            RateView deliveryRating = ViewBindings.findChildViewById(view, id);
            if (deliveryRating == null) {
                break missingId;
            }
            id = R.id.orderRatingNoteInput;
            TextInputEditText orderRatingNoteInput = ViewBindings.findChildViewById(view, id);
            if (orderRatingNoteInput == null) {
                break missingId;
            }
            id = R.id.deliveryRatingNoteInput;
            TextInputEditText deliveryRatingNoteInput = ViewBindings.findChildViewById(view, id);
            if (deliveryRatingNoteInput == null) {
                break missingId;
            }
            id = R.id.contentContainer;
            MotionLayout contentContainer = ViewBindings.findChildViewById(view, id);
            if (contentContainer == null) {
                break missingId;
            }
            // Reached only after all eight searches succeed; the constructor arguments follow the
            // same order as the lookups above.
            return new ScreenOrderRatingBinding((ConstraintLayout) view, toolbar, submitRating, submitComplaint, orderRating, deliveryRating, orderRatingNoteInput, deliveryRatingNoteInput, contentContainer);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
