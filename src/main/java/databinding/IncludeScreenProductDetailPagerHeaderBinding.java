/*
 * Binds the pager header layout, a ConstraintLayout root with one child referenced as group.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.sezamo.app.R;

public final class IncludeScreenProductDetailPagerHeaderBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * Held only as a View, so any class placed under this ID satisfies bind, and callers get View
     * methods such as setVisibility without casting.
     */
    public final View group;

    public IncludeScreenProductDetailPagerHeaderBinding(ConstraintLayout rootView, View group) {
        this.rootView = rootView;
        this.group = group;
    }

    public static IncludeScreenProductDetailPagerHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IncludeScreenProductDetailPagerHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.include_screen_product_detail_pager_header, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static IncludeScreenProductDetailPagerHeaderBinding bind(View view) {
        int id;
        missingId: {
            id = R.id.group;
            // A null here means no descendant carries R.id.group; the passed view is not itself a
            // candidate, only the views below it are.
            View group = ViewBindings.findChildViewById(view, id);
            if (group == null) {
                break missingId;
            }
            return new IncludeScreenProductDetailPagerHeaderBinding((ConstraintLayout) view, group);
        }
        // The message uses getResourceName of R.id.group, so it reads as an ID name rather than
        // the raw int.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
