/*
 * Wraps the product size tag layout, which is one TextView and nothing more, so that root is the
 * only reference kept.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.sezamo.app.R;

public final class IncludeWidgetProductProductSizeTagBinding implements ViewBinding {
    public final TextView rootView;

    public IncludeWidgetProductProductSizeTagBinding(TextView rootView) {
        this.rootView = rootView;
    }

    public static IncludeWidgetProductProductSizeTagBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout root is returned, not the parent, because the inflater is told not to attach;
     * addView then attaches it on request.
     */
    public static IncludeWidgetProductProductSizeTagBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.include_widget_product_product_size_tag, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * No child lookup can fail here; the only error is a ClassCastException for a non-TextView
     * root.
     */
    public static IncludeWidgetProductProductSizeTagBinding bind(View view) {
        return new IncludeWidgetProductProductSizeTagBinding((TextView) view);
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }
}
