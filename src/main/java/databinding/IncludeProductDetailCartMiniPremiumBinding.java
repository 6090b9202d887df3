/*
 * Wraps a FrameLayout that needs no named children, so only its root is kept. The inflate
 * overloads inflate the layout and pass it straight to bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import com.sezamo.app.R;

public final class IncludeProductDetailCartMiniPremiumBinding implements ViewBinding {
    public final FrameLayout rootView;

    public IncludeProductDetailCartMiniPremiumBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    public static IncludeProductDetailCartMiniPremiumBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IncludeProductDetailCartMiniPremiumBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.include_product_detail_cart_mini_premium, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * There are no lookups, so this never throws NullPointerException for a missing child. The
     * only failure is a ClassCastException when the view is not a FrameLayout.
     */
    public static IncludeProductDetailCartMiniPremiumBinding bind(View view) {
        return new IncludeProductDetailCartMiniPremiumBinding((FrameLayout) view);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
