/*
 * Binds the no-connection overlay, a ConstraintLayout root with one MaterialButton for retrying,
 * using a single check instead of the labeled block that the sibling bindings use.
 */
package databinding;

import com.google.android.material.button.MaterialButton;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.sezamo.app.R;

public final class IncludeScreenCartNoConnectionOverlayBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialButton retry;

    public IncludeScreenCartNoConnectionOverlayBinding(ConstraintLayout rootView, MaterialButton retry) {
        this.rootView = rootView;
        this.retry = retry;
    }

    public static IncludeScreenCartNoConnectionOverlayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IncludeScreenCartNoConnectionOverlayBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.include_screen_cart_no_connection_overlay, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static IncludeScreenCartNoConnectionOverlayBinding bind(View view) {
        // With only one required view there is no current ID to track; R.id.retry is reused in the
        // message, which gives the same text the labeled form would.
        MaterialButton retry = ViewBindings.findChildViewById(view, R.id.retry);
        if (retry == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.retry)));
        }
        // A view that is not a ConstraintLayout fails this cast only after the button check has
        // passed.
        return new IncludeScreenCartNoConnectionOverlayBinding((ConstraintLayout) view, retry);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
