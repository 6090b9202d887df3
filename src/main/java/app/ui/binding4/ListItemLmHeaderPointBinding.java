/*
 * Inflates a header row layout that holds one text view, finds that view by id, and wraps it
 * together with the root so callers need no further lookups. Both inflate overloads end in bind,
 * and bind also works on a view inflated elsewhere from the same layout.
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

public final class ListItemLmHeaderPointBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView gctvHeaderPoint;

    public ListItemLmHeaderPointBinding(ConstraintLayout rootView, TextView gctvHeaderPoint) {
        this.rootView = rootView;
        this.gctvHeaderPoint = gctvHeaderPoint;
    }

    public static ListItemLmHeaderPointBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ListItemLmHeaderPointBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach false lets the parent supply layout params without adding
        // the view. addView below does the attaching, and it throws NullPointerException if
        // attachToParent is true while parent is null.
        View view = inflater.inflate(R.layout.list_item_lm_header_point, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ListItemLmHeaderPointBinding bind(View view) {
        int id;
        missingId: {
            id = R.id.gctvHeaderPoint;
            TextView gctvHeaderPoint = ViewBindings.findChildViewById(view, id);
            if (gctvHeaderPoint == null) {
                break missingId;
            }
            return new ListItemLmHeaderPointBinding((ConstraintLayout) view, gctvHeaderPoint);
        }
        // Reached only by the break above. id still holds the id that was not found, so the
        // message ends in :id/gctvHeaderPoint.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
