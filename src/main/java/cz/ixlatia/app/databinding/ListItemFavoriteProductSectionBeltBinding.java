/*
 * Binds the belt layout's root and its single RecyclerView. inflate builds the layout unattached,
 * adds it to the parent when asked, and passes it to bind.
 */
package cz.ixlatia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.sezamo.app.R;

/** A favourites product section shown as a belt: one horizontal product list. */
public final class ListItemFavoriteProductSectionBeltBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final RecyclerView childView;

    public ListItemFavoriteProductSectionBeltBinding(ConstraintLayout rootView, RecyclerView childView) {
        this.rootView = rootView;
        this.childView = childView;
    }

    /**
     * parent must be non-null when attachToParent is true.
     */
    public static ListItemFavoriteProductSectionBeltBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.list_item_favorite_product_section_belt, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ListItemFavoriteProductSectionBeltBinding bind(View view) {
        // With one child there is no id to track, so a missing list throws at once with the
        // childView resource name. Otherwise the root is cast to ConstraintLayout, which the
        // layout must use.
        RecyclerView childView = ViewBindings.findChildViewById(view, R.id.childView);
        if (childView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.childView)));
        }
        return new ListItemFavoriteProductSectionBeltBinding((ConstraintLayout) view, childView);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
