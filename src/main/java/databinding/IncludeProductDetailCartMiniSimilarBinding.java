/*
 * Binds a FrameLayout around one required button. Both inflate overloads end in bind, which finds
 * the button and throws if it is missing.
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

public final class IncludeProductDetailCartMiniSimilarBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final MaterialButton prodSimilar;

    public IncludeProductDetailCartMiniSimilarBinding(FrameLayout rootView, MaterialButton prodSimilar) {
        this.rootView = rootView;
        this.prodSimilar = prodSimilar;
    }

    public static IncludeProductDetailCartMiniSimilarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A null parent works while attachToParent is false, as in the one-argument overload. With
     * true, addView needs a real parent.
     */
    public static IncludeProductDetailCartMiniSimilarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.include_product_detail_cart_mini_similar, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static IncludeProductDetailCartMiniSimilarBinding bind(View view) {
        int id;
        missingId: {
            // id is set before the lookup so that the exception below can name it.
            id = R.id.prodSimilar;
            MaterialButton prodSimilar = ViewBindings.findChildViewById(view, id);
            if (prodSimilar == null) {
                break missingId;
            }
            // The root cast fails with ClassCastException if the inflated root is not a
            // FrameLayout.
            return new IncludeProductDetailCartMiniSimilarBinding((FrameLayout) view, prodSimilar);
        }
        // Only the break reaches this line, which means prodSimilar was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
