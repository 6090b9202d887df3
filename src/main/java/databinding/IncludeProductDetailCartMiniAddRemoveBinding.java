/*
 * Binds a LinearLayout row that holds a remove button, a count text view and an add button, and
 * requires all three. bind checks them in that order and throws on the first one absent. The
 * inflate overloads inflate the layout and then call bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.sezamo.app.R;

public final class IncludeProductDetailCartMiniAddRemoveBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final MaterialButton prodRemoveFromCartCollapsed;
    public final TextView pieceCountCollapsed;
    public final MaterialButton prodAddToCartCollapsed;

    public IncludeProductDetailCartMiniAddRemoveBinding(LinearLayout rootView, MaterialButton prodRemoveFromCartCollapsed, TextView pieceCountCollapsed, MaterialButton prodAddToCartCollapsed) {
        this.rootView = rootView;
        this.prodRemoveFromCartCollapsed = prodRemoveFromCartCollapsed;
        this.pieceCountCollapsed = pieceCountCollapsed;
        this.prodAddToCartCollapsed = prodAddToCartCollapsed;
    }

    public static IncludeProductDetailCartMiniAddRemoveBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached and calls addView only when attachToParent is true; a null parent then
     * fails at addView.
     */
    public static IncludeProductDetailCartMiniAddRemoveBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.include_product_detail_cart_mini_add_remove, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static IncludeProductDetailCartMiniAddRemoveBinding bind(View view) {
        int id;
        missingId: {
            // Checked first, so a layout missing every child reports this id.
            id = R.id.prodRemoveFromCartCollapsed;
            MaterialButton prodRemoveFromCartCollapsed = ViewBindings.findChildViewById(view, id);
            if (prodRemoveFromCartCollapsed == null) {
                break missingId;
            }
            // Reached only once the remove button was found. The id is set before the lookup so
            // that a break names it.
            id = R.id.pieceCountCollapsed;
            TextView pieceCountCollapsed = ViewBindings.findChildViewById(view, id);
            if (pieceCountCollapsed == null) {
                break missingId;
            }
            // Uses the same id as the single button in IncludeProductDetailCartMiniAddBinding.
            id = R.id.prodAddToCartCollapsed;
            MaterialButton prodAddToCartCollapsed = ViewBindings.findChildViewById(view, id);
            if (prodAddToCartCollapsed == null) {
                break missingId;
            }
            // A root of any type other than LinearLayout makes this cast throw ClassCastException.
            return new IncludeProductDetailCartMiniAddRemoveBinding((LinearLayout) view, prodRemoveFromCartCollapsed, pieceCountCollapsed, prodAddToCartCollapsed);
        }
        // The message names the first missing child. For example, with only the count text absent,
        // it ends in id/pieceCountCollapsed.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
