/*
 * Binds a FrameLayout whose only required child is a single add button. The inflate overloads
 * inflate the layout and pass it to bind, which looks the button up and throws if it is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.sezamo.app.R;

public final class IncludeProductDetailCartMiniAddBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final MaterialButton prodAddToCartCollapsed;

    public IncludeProductDetailCartMiniAddBinding(FrameLayout rootView, MaterialButton prodAddToCartCollapsed) {
        this.rootView = rootView;
        this.prodAddToCartCollapsed = prodAddToCartCollapsed;
    }

    public static IncludeProductDetailCartMiniAddBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only lends layout params during inflation. It receives the view only when
     * attachToParent is true, and in that case it must be non-null.
     */
    public static IncludeProductDetailCartMiniAddBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.include_product_detail_cart_mini_add, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static IncludeProductDetailCartMiniAddBinding bind(View view) {
        int id;
        missingId: {
            // IncludeProductDetailCartMiniAddRemoveBinding also requires this button id, so each
            // of the two layouts needs a view with it.
            id = R.id.prodAddToCartCollapsed;
            MaterialButton prodAddToCartCollapsed = ViewBindings.findChildViewById(view, id);
            if (prodAddToCartCollapsed == null) {
                break missingId;
            }
            // Throws ClassCastException if the root is any type other than FrameLayout.
            return new IncludeProductDetailCartMiniAddBinding((FrameLayout) view, prodAddToCartCollapsed);
        }
        // Reached only when the button lookup returns null; the message names that button's
        // resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
