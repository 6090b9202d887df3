/*
 * Binds the favourites loading placeholder: a frame and four shimmer cards. bind finds every child
 * by id in a fixed order and wraps each card's root in its own ShimmerCardBinding, so callers
 * reach a card's inner views through that binding. inflate builds the layout and passes it to
 * bind.
 */
package cz.ixlatia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.binding4.ShimmerCardBinding;
import com.sezamo.app.R;

/** A favourites component still loading: one shimmer per kind of component, in one frame. */
public final class ListItemFavoriteLoadingBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final FrameLayout shimmerFrame;
    public final ShimmerCardBinding shimmerShoppingLists;
    public final ShimmerCardBinding shimmerSorting;
    public final ShimmerCardBinding shimmerProductSectionBelt;
    public final ShimmerCardBinding shimmerProductSectionGrid;

    /**
     * Callers normally get instances from bind; the constructor stores whatever it is given
     * without checks.
     */
    public ListItemFavoriteLoadingBinding(ConstraintLayout rootView, FrameLayout shimmerFrame, ShimmerCardBinding shimmerShoppingLists, ShimmerCardBinding shimmerSorting, ShimmerCardBinding shimmerProductSectionBelt, ShimmerCardBinding shimmerProductSectionGrid) {
        this.rootView = rootView;
        this.shimmerFrame = shimmerFrame;
        this.shimmerShoppingLists = shimmerShoppingLists;
        this.shimmerSorting = shimmerSorting;
        this.shimmerProductSectionBelt = shimmerProductSectionBelt;
        this.shimmerProductSectionGrid = shimmerProductSectionGrid;
    }

    /**
     * Only the three-argument form exists here, so pass null and false to inflate without a
     * parent, and a non-null parent whenever attachToParent is true. The view is inflated
     * unattached so that bind receives the layout's own root rather than the parent.
     */
    public static ListItemFavoriteLoadingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.list_item_favorite_loading, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ListItemFavoriteLoadingBinding bind(View view) {
        int id;
        // Lookups run frame, shopping lists, sorting, belt, grid; id keeps the last id tried, so
        // on a break the exception names the first child that is missing.
        missingId: {
            id = R.id.shimmerFrame;
            FrameLayout shimmerFrame = ViewBindings.findChildViewById(view, id);
            if (shimmerFrame == null) {
                break missingId;
            }
            id = R.id.shimmerShoppingLists;
            // Found as a plain View; ShimmerCardBinding wraps it below, and only once all five
            // lookups have succeeded.
            View shimmerShoppingLists = ViewBindings.findChildViewById(view, id);
            if (shimmerShoppingLists == null) {
                break missingId;
            }
            id = R.id.shimmerSorting;
            View shimmerSorting = ViewBindings.findChildViewById(view, id);
            if (shimmerSorting == null) {
                break missingId;
            }
            id = R.id.shimmerProductSectionBelt;
            View shimmerProductSectionBelt = ViewBindings.findChildViewById(view, id);
            if (shimmerProductSectionBelt == null) {
                break missingId;
            }
            id = R.id.shimmerProductSectionGrid;
            View shimmerProductSectionGrid = ViewBindings.findChildViewById(view, id);
            if (shimmerProductSectionGrid == null) {
                break missingId;
            }
            // The root cast requires a ConstraintLayout at the top of the layout.
            return new ListItemFavoriteLoadingBinding((ConstraintLayout) view, shimmerFrame,
                    ShimmerCardBinding.bind(shimmerShoppingLists), ShimmerCardBinding.bind(shimmerSorting),
                    ShimmerCardBinding.bind(shimmerProductSectionBelt), ShimmerCardBinding.bind(shimmerProductSectionGrid));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
