/*
 * Builds a binding for the list_item_homepage_chef layout, either by inflating it or by wrapping
 * an already inflated root. bind checks the chip group, the recycler and the see-more text in that
 * order. It stops at the first id it cannot find and throws with that id's resource name instead
 * of returning a partial binding.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.chip.ChipGroup;
import com.sezamo.app.R;

/** The homepage chef inspiration row: attribute chips, recipes and its see-more link. */
public final class ChefBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ChipGroup chipAttributes;
    public final RecyclerView recycler;
    public final TextView seeMore;

    public ChefBinding(ConstraintLayout rootView, ChipGroup chipAttributes, RecyclerView recycler, TextView seeMore) {
        this.rootView = rootView;
        this.chipAttributes = chipAttributes;
        this.recycler = recycler;
        this.seeMore = seeMore;
    }

    public static ChefBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ChefBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater derive layout parameters for the root, while false
        // keeps it detached until the explicit addView below.
        View view = inflater.inflate(R.layout.list_item_homepage_chef, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ChefBinding bind(View view) {
        int id;
        missingId: {
            id = R.id.chipAttributes;
            ChipGroup chipAttributes = ViewBindings.findChildViewById(view, id);
            if (chipAttributes == null) {
                break missingId;
            }
            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(view, id);
            if (recycler == null) {
                break missingId;
            }
            id = R.id.seeMore;
            TextView seeMore = ViewBindings.findChildViewById(view, id);
            if (seeMore == null) {
                break missingId;
            }
            // The root is cast rather than looked up, so a view that is not a ConstraintLayout
            // fails here with ClassCastException even when all three children exist.
            return new ChefBinding((ConstraintLayout) view, chipAttributes, recycler, seeMore);
        }
        // Reached only through a break; the message turns the numeric id still held in id into its
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
