/*
 * Binds the section header's root and its two text views. inflate builds the layout unattached,
 * adds it to the parent when attachToParent is true, and passes it to bind. bind returns a binding
 * only if both children are found.
 */
package cz.ixlatia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.sezamo.app.R;

/** A favourites product section's header: its name and the show-all link. */
public final class ListItemFavoriteProductSectionHeaderBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView txtProductSectionName;
    public final TextView txtShowAll;

    public ListItemFavoriteProductSectionHeaderBinding(ConstraintLayout rootView, TextView txtProductSectionName, TextView txtShowAll) {
        this.rootView = rootView;
        this.txtProductSectionName = txtProductSectionName;
        this.txtShowAll = txtShowAll;
    }

    /**
     * Inflating with attachToRoot true would return the parent instead of the layout root that
     * bind needs.
     */
    public static ListItemFavoriteProductSectionHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.list_item_favorite_product_section_header, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ListItemFavoriteProductSectionHeaderBinding bind(View view) {
        int id;
        // The name is looked up before the show-all link. id keeps the id just tried, so the
        // exception names the first missing child; a layout lacking both reports the name view.
        missingId: {
            id = R.id.txtProductSectionName;
            TextView txtProductSectionName = ViewBindings.findChildViewById(view, id);
            if (txtProductSectionName == null) {
                break missingId;
            }
            id = R.id.txtShowAll;
            TextView txtShowAll = ViewBindings.findChildViewById(view, id);
            if (txtShowAll == null) {
                break missingId;
            }
            // Requires the layout root to be a ConstraintLayout.
            return new ListItemFavoriteProductSectionHeaderBinding((ConstraintLayout) view, txtProductSectionName, txtShowAll);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
