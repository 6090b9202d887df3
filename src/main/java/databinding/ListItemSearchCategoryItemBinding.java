/*
 * Inflates the search category item layout and binds its title text and icon, giving an adapter
 * typed references in one call. Both inflate overloads end in bind, which looks up each required
 * child by id in a fixed order and fails fast if one is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.sezamo.app.R;

public final class ListItemSearchCategoryItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView searchCategoryTitle;
    public final ImageView searchCategoryIcon;

    public ListItemSearchCategoryItemBinding(ConstraintLayout rootView, TextView searchCategoryTitle, ImageView searchCategoryIcon) {
        this.rootView = rootView;
        this.searchCategoryTitle = searchCategoryTitle;
        this.searchCategoryIcon = searchCategoryIcon;
    }

    /**
     * Shortcut with no parent and no attaching, so the inflated view gets no layout params from a
     * parent.
     */
    public static ListItemSearchCategoryItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ListItemSearchCategoryItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false and adds the view afterward, so the returned
        // view is the item root rather than the parent, which bind needs in order to cast it.
        View view = inflater.inflate(R.layout.list_item_search_category_item, parent, false);
        if (attachToParent) {
            // parent must not be null whenever attachToParent is true, or this call throws.
            parent.addView(view);
        }
        return bind(view);
    }

    public static ListItemSearchCategoryItemBinding bind(View view) {
        int id;
        // The labeled block lets any missing child jump straight to the throw below, with id still
        // holding the id that was not found. For example, if the title is found but the icon is
        // missing, id equals the icon id and the message names that resource.
        missingId: {
            id = R.id.searchCategoryTitle;
            TextView searchCategoryTitle = ViewBindings.findChildViewById(view, id);
            if (searchCategoryTitle == null) {
                break missingId;
            }
            id = R.id.searchCategoryIcon;
            ImageView searchCategoryIcon = ViewBindings.findChildViewById(view, id);
            if (searchCategoryIcon == null) {
                break missingId;
            }
            // The cast assumes the layout root is a ConstraintLayout; any other root type throws
            // ClassCastException.
            return new ListItemSearchCategoryItemBinding((ConstraintLayout) view, searchCategoryTitle, searchCategoryIcon);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
