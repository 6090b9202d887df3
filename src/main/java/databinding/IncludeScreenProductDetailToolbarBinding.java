/*
 * Binds the toolbar layout of the product detail screen, exposing its single title TextView under
 * a ConstraintLayout root; inflate builds the hierarchy and hands it to bind, which resolves the
 * title or throws a NullPointerException naming the missing id.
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

public final class IncludeScreenProductDetailToolbarBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView title;

    public IncludeScreenProductDetailToolbarBinding(ConstraintLayout rootView, TextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    public static IncludeScreenProductDetailToolbarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is used only for layout params during inflation; attaching happens in the
     * following step and then needs a non-null parent.
     */
    public static IncludeScreenProductDetailToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.include_screen_product_detail_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static IncludeScreenProductDetailToolbarBinding bind(View view) {
        int id;
        missingId: {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(view, id);
            if (title == null) {
                break missingId;
            }
            // Throws ClassCastException if the layout root is not a ConstraintLayout.
            return new IncludeScreenProductDetailToolbarBinding((ConstraintLayout) view, title);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
