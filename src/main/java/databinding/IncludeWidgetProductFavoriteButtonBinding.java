/*
 * Wraps the favorite-button widget layout, whose root ConstraintLayout is the only view
 * referenced; no children are looked up.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.sezamo.app.R;

public final class IncludeWidgetProductFavoriteButtonBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public IncludeWidgetProductFavoriteButtonBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    public static IncludeWidgetProductFavoriteButtonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing attachToParent true with a null parent makes addView throw a NullPointerException.
     */
    public static IncludeWidgetProductFavoriteButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.include_widget_product_favorite_button, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * With no child lookups this bind can never report a missing view; its only failure is a
     * ClassCastException when the view is not a ConstraintLayout.
     */
    public static IncludeWidgetProductFavoriteButtonBinding bind(View view) {
        return new IncludeWidgetProductFavoriteButtonBinding((ConstraintLayout) view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
