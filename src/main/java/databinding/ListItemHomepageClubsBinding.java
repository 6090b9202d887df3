/*
 * Gives typed access to the clubs row, whose one required child is its recycler; the inflate
 * overloads funnel into bind, which checks for it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.sezamo.app.R;

/** The homepage customer clubs row. */
public final class ListItemHomepageClubsBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final RecyclerView recycler;

    public ListItemHomepageClubsBinding(ConstraintLayout rootView, RecyclerView recycler) {
        this.rootView = rootView;
        this.recycler = recycler;
    }

    public static ListItemHomepageClubsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ListItemHomepageClubsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so bind receives the row's own root; attaching then
        // happens by hand, which needs a non-null parent.
        View view = inflater.inflate(R.layout.list_item_homepage_clubs, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ListItemHomepageClubsBinding bind(View view) {
        int id;
        // The labelled block lets each failed lookup break to the shared throw below, leaving id
        // set to the view that was missing.
        missingId: {
            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(view, id);
            if (recycler == null) {
                break missingId;
            }
            // The root is cast to ConstraintLayout, so a layout with another root type fails here
            // with a ClassCastException.
            return new ListItemHomepageClubsBinding((ConstraintLayout) view, recycler);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
