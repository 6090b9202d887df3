/*
 * Binds the cart_product layout, whose root is a ConstraintLayout with one required child, the
 * multipack label. inflate builds the tree and passes the root to bind, which looks the label up
 * and throws if it is absent. The constructor just stores both views.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.sezamo.app.R;

public final class CartProductBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView multipackLabel;

    public CartProductBinding(ConstraintLayout rootView, TextView multipackLabel) {
        this.rootView = rootView;
        this.multipackLabel = multipackLabel;
    }

    public static CartProductBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CartProductBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is false so the inflater returns the product root for bind rather than the
        // parent; addView does the attaching when asked.
        View view = inflater.inflate(R.layout.cart_product, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static CartProductBinding bind(View view) {
        int id;
        missingId: {
            id = R.id.multipackLabel;
            TextView multipackLabel = ViewBindings.findChildViewById(view, id);
            if (multipackLabel == null) {
                break missingId;
            }
            // The cast requires the layout root to be a ConstraintLayout, or ClassCastException is
            // thrown.
            return new CartProductBinding((ConstraintLayout) view, multipackLabel);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
