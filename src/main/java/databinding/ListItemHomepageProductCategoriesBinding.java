/*
 * Binds the homepage product categories row, looking up its title text and its recycler of tiles.
 * Inflating creates the view and hands it to bind; bind checks title first, then recycler, and
 * throws naming whichever was missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.sezamo.app.R;

/** The homepage product categories row: its title and the category tiles. */
public final class ListItemHomepageProductCategoriesBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView title;
    public final RecyclerView recycler;

    public ListItemHomepageProductCategoriesBinding(ConstraintLayout rootView, TextView title, RecyclerView recycler) {
        this.rootView = rootView;
        this.title = title;
        this.recycler = recycler;
    }

    public static ListItemHomepageProductCategoriesBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and leaves the root unattached.
        return inflate(inflater, null, false);
    }

    public static ListItemHomepageProductCategoriesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false here keeps the returned view the row root even when a parent is given,
        // which bind relies on; the parent is then added to by hand.
        View view = inflater.inflate(R.layout.list_item_homepage_product_categories, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ListItemHomepageProductCategoriesBinding bind(View view) {
        int id;
        missingId: {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(view, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(view, id);
            if (recycler == null) {
                break missingId;
            }
            // The root itself is cast, not looked up, so it must be a ConstraintLayout.
            return new ListItemHomepageProductCategoriesBinding((ConstraintLayout) view, title, recycler);
        }
        // Example: if title is present but recycler is not, id last held R.id.recycler and the
        // message ends with that id's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
