/*
 * Binds the unavailable-product layout, a FrameLayout root with one TextView child, and returns
 * both as typed fields whether reached through inflate or bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.sezamo.app.R;

public final class IncludeProductDetailUnavailableBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final TextView unavailableText;

    public IncludeProductDetailUnavailableBinding(FrameLayout rootView, TextView unavailableText) {
        this.rootView = rootView;
        this.unavailableText = unavailableText;
    }

    public static IncludeProductDetailUnavailableBinding inflate(LayoutInflater inflater) {
        // With a null parent the inflater has nothing to build LayoutParams from, so the root's
        // own layout attributes are not applied until it is added to a container.
        return inflate(inflater, null, false);
    }

    public static IncludeProductDetailUnavailableBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.include_product_detail_unavailable, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static IncludeProductDetailUnavailableBinding bind(View view) {
        int id;
        missingId: {
            id = R.id.unavailableText;
            // The lookup walks the root's children and searches below each one, so a view carrying
            // this ID must be a descendant; the root itself is never matched.
            TextView unavailableText = ViewBindings.findChildViewById(view, id);
            if (unavailableText == null) {
                break missingId;
            }
            return new IncludeProductDetailUnavailableBinding((FrameLayout) view, unavailableText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
