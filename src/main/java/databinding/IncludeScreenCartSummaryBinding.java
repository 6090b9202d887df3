/*
 * Binds the cart summary, a ConstraintLayout root with one MaterialButton.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.sezamo.app.R;

public final class IncludeScreenCartSummaryBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * R.id.checkoutButton is the same int that the checkout bar binding looks up. Each bind
     * searches only below the view passed to it, so the two layouts do not collide as long as each
     * is bound on its own root.
     */
    public final MaterialButton checkoutButton;

    public IncludeScreenCartSummaryBinding(ConstraintLayout rootView, MaterialButton checkoutButton) {
        this.rootView = rootView;
        this.checkoutButton = checkoutButton;
    }

    public static IncludeScreenCartSummaryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IncludeScreenCartSummaryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.include_screen_cart_summary, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static IncludeScreenCartSummaryBinding bind(View view) {
        int id;
        missingId: {
            id = R.id.checkoutButton;
            MaterialButton checkoutButton = ViewBindings.findChildViewById(view, id);
            if (checkoutButton == null) {
                break missingId;
            }
            // Reached only after the button was found, so checkoutButton is non-null on every
            // instance made by bind.
            return new IncludeScreenCartSummaryBinding((ConstraintLayout) view, checkoutButton);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
