/*
 * Binds the collapsing header layout, a ConstraintLayout root with a single title TextView.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.sezamo.app.R;

public final class IncludeScreenProductDetailCollapsingBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView title;

    public IncludeScreenProductDetailCollapsingBinding(ConstraintLayout rootView, TextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    public static IncludeScreenProductDetailCollapsingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IncludeScreenProductDetailCollapsingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so that adding to parent, when requested, happens in one
        // place below and bind always sees the finished tree.
        View view = inflater.inflate(R.layout.include_screen_product_detail_collapsing, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static IncludeScreenProductDetailCollapsingBinding bind(View view) {
        int id;
        missingId: {
            id = R.id.title;
            // The search returns the first descendant with R.id.title in child order, so a later
            // view with the same ID is never the one bound.
            TextView title = ViewBindings.findChildViewById(view, id);
            if (title == null) {
                break missingId;
            }
            // Reached only when title was found, so title is never null on an instance from bind.
            return new IncludeScreenProductDetailCollapsingBinding((ConstraintLayout) view, title);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
