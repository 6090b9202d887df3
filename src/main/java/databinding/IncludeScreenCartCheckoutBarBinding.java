/*
 * Binds the cart checkout bar, a ConstraintLayout holding a MaterialButton and a price TextView.
 * bind looks both up in a fixed order and builds the object only when neither is missing, and the
 * inflate overloads reuse that check.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.sezamo.app.R;

public final class IncludeScreenCartCheckoutBarBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialButton checkoutButton;
    public final TextView totalPrice;

    public IncludeScreenCartCheckoutBarBinding(ConstraintLayout rootView, MaterialButton checkoutButton, TextView totalPrice) {
        this.rootView = rootView;
        this.checkoutButton = checkoutButton;
        this.totalPrice = totalPrice;
    }

    public static IncludeScreenCartCheckoutBarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true and parent is null, the call reaches parent.addView and fails with
     * NullPointerException.
     */
    public static IncludeScreenCartCheckoutBarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.include_screen_cart_checkout_bar, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Lookups run checkoutButton first, then totalPrice. If both are absent, the method stops at
     * the first, so the message names checkoutButton and totalPrice is never looked up.
     */
    public static IncludeScreenCartCheckoutBarBinding bind(View view) {
        int id;
        missingId: {
            id = R.id.checkoutButton;
            MaterialButton checkoutButton = ViewBindings.findChildViewById(view, id);
            if (checkoutButton == null) {
                break missingId;
            }
            id = R.id.totalPrice;
            TextView totalPrice = ViewBindings.findChildViewById(view, id);
            if (totalPrice == null) {
                break missingId;
            }
            // The cast assumes the passed view is the layout's ConstraintLayout root; any other
            // root type throws ClassCastException here.
            return new IncludeScreenCartCheckoutBarBinding((ConstraintLayout) view, checkoutButton, totalPrice);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
