/*
 * Binds the shopping_lists layout to typed fields. The inflate methods build the view tree and
 * hand it to bind, which looks up each required child by id and stops at the first one that is
 * missing. The shimmer placeholder is found as a plain View and wrapped in its own
 * ShimmerCardBinding. recyclerShoppingLists and recyclerView refer to one and the same
 * RecyclerView, so code using either name drives a single list.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.sezamo.app.R;

public final class ShoppingListsBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final RecyclerView childView;
    public final RecyclerView recyclerView;
    public final TextView shoppingListsSection;
    public final ImageView imgHelp;
    public final ShimmerCardBinding shimmerShoppingLists;
    /** The lists' row, under the name the favourites adapter reads. */
    public final RecyclerView recyclerShoppingLists;

    /**
     * The constructor has no recyclerShoppingLists parameter; that field is set from recyclerView,
     * so the two can never differ.
     */
    public ShoppingListsBinding(ConstraintLayout rootView, RecyclerView childView, RecyclerView recyclerView, TextView shoppingListsSection, ImageView imgHelp, ShimmerCardBinding shimmerShoppingLists) {
        this.rootView = rootView;
        this.childView = childView;
        this.recyclerView = recyclerView;
        this.shoppingListsSection = shoppingListsSection;
        this.imgHelp = imgHelp;
        this.shimmerShoppingLists = shimmerShoppingLists;
        this.recyclerShoppingLists = recyclerView;
    }

    public static ShoppingListsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ShoppingListsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached and added afterwards, so the parent's layout params still
        // apply and bind sees the same tree either way. When attachToParent is true, parent must
        // be non-null, or addView throws NullPointerException.
        View view = inflater.inflate(R.layout.shopping_lists, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ShoppingListsBinding bind(View view) {
        int id;
        // Each failed lookup breaks out of this labelled block with id still holding the id that
        // failed, so the one throw below names that view. On success the block returns, and the
        // throw is never reached.
        missingId: {
            id = R.id.childView;
            RecyclerView childView = ViewBindings.findChildViewById(view, id);
            if (childView == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.shoppingListsSection;
            TextView shoppingListsSection = ViewBindings.findChildViewById(view, id);
            if (shoppingListsSection == null) {
                break missingId;
            }
            id = R.id.imgHelp;
            ImageView imgHelp = ViewBindings.findChildViewById(view, id);
            if (imgHelp == null) {
                break missingId;
            }
            id = R.id.shimmerShoppingLists;
            // The shimmer child is found as a plain View because it is wrapped by
            // ShimmerCardBinding.bind below rather than stored directly.
            View shimmerShoppingLists = ViewBindings.findChildViewById(view, id);
            if (shimmerShoppingLists == null) {
                break missingId;
            }
            // The root is cast to ConstraintLayout without a check, so a layout with a different
            // root type throws ClassCastException here.
            return new ShoppingListsBinding((ConstraintLayout) view, childView, recyclerView, shoppingListsSection, imgHelp, ShimmerCardBinding.bind(shimmerShoppingLists));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
