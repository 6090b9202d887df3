/*
 * Binds a context category list item, a ConstraintLayout root with one TextView, contextCat. The
 * inflate overloads create the view detached, attach it to parent only when asked and pass it to
 * bind. bind finds the TextView by ID or throws a NullPointerException with the ID's resource
 * name.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.sezamo.app.R;

public final class ListItemContextCategoryBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView contextCat;

    public ListItemContextCategoryBinding(ConstraintLayout rootView, TextView contextCat) {
        this.rootView = rootView;
        this.contextCat = contextCat;
    }

    public static ListItemContextCategoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ListItemContextCategoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the item root as the returned view. The parent only shapes its
        // layout parameters, and attaching it by hand needs a non-null parent.
        View view = inflater.inflate(R.layout.list_item_context_category, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ListItemContextCategoryBinding bind(View view) {
        int id;
        missingId: {
            id = R.id.contextCat;
            TextView contextCat = ViewBindings.findChildViewById(view, id);
            if (contextCat == null) {
                break missingId;
            }
            // A root of any class other than ConstraintLayout throws ClassCastException.
            return new ListItemContextCategoryBinding((ConstraintLayout) view, contextCat);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
