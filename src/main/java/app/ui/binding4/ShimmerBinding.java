/*
 * Wraps the list_item_top_navigation_loading layout, whose root is a ShimmerFrameLayout; there is
 * no bind, so inflate casts the inflated root itself and wraps it, and getRoot returns it typed as
 * a plain View.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.sezamo.app.R;

public final class ShimmerBinding implements ViewBinding {
    public final ShimmerFrameLayout view;

    public ShimmerBinding(ShimmerFrameLayout view) {
        this.view = view;
    }

    /** The loading row of the top navigation (list_item_top_navigation_loading). */
    public static ShimmerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The cast throws ClassCastException if the layout root is not a ShimmerFrameLayout.
        ShimmerFrameLayout view = (ShimmerFrameLayout) inflater.inflate(R.layout.list_item_top_navigation_loading, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new ShimmerBinding(view);
    }

    @Override
    public View getRoot() {
        return view;
    }
}
