/*
 * Binds a FrameLayout that hosts one nested section, the cart buttons, through that section's own
 * binding. bind first finds the nested root, then hands it to
 * IncludeProductDetailCartButtonsBinding.bind, which checks the section's five children. The
 * inflate overloads end in this same bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.sezamo.app.R;

public final class IncludeProductDetailCartBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final IncludeProductDetailCartButtonsBinding cartButtons;

    public IncludeProductDetailCartBinding(FrameLayout rootView, IncludeProductDetailCartButtonsBinding cartButtons) {
        this.rootView = rootView;
        this.cartButtons = cartButtons;
    }

    public static IncludeProductDetailCartBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true the parent must be non-null, since addView is called on it
     * directly.
     */
    public static IncludeProductDetailCartBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.include_product_detail_cart, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static IncludeProductDetailCartBinding bind(View view) {
        int id;
        missingId: {
            id = R.id.cartButtons;
            // Only the nested root is checked here; the nested bind checks its children.
            View cartButtons_ = ViewBindings.findChildViewById(view, id);
            if (cartButtons_ == null) {
                break missingId;
            }
            // Throws its own NullPointerException, naming the missing child, if the nested layout
            // is incomplete.
            IncludeProductDetailCartButtonsBinding cartButtons = IncludeProductDetailCartButtonsBinding.bind(cartButtons_);
            return new IncludeProductDetailCartBinding((FrameLayout) view, cartButtons);
        }
        // Reached only when the cartButtons root itself is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
