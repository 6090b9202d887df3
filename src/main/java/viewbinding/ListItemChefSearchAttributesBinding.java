/*
 * Inflates and binds a search-attribute row holding a ChipGroup and a name label. bind first
 * rejects a null view with NullPointerException("rootView"). It then resolves chipGroup and name
 * in that order and throws with the resource name of the first missing id.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.chip.ChipGroup;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.sezamo.app.R;

public final class ListItemChefSearchAttributesBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ChipGroup chipGroup;
    public final TextView name;

    public ListItemChefSearchAttributesBinding(ConstraintLayout rootView, ChipGroup chipGroup, TextView name) {
        this.rootView = rootView;
        this.chipGroup = chipGroup;
        this.name = name;
    }

    public static ListItemChefSearchAttributesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ListItemChefSearchAttributesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.list_item_chef_search_attributes, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ListItemChefSearchAttributesBinding bind(View view) {
        // This explicit check gives a null view a fixed message before any lookup runs.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        int id;
        // For example, a layout that has the name label but no chipGroup breaks at the first
        // check, so id is R.id.chipGroup and the message names it.
        missingId: {
            id = R.id.chipGroup;
            ChipGroup chipGroup = ViewBindings.findChildViewById(view, id);
            if (chipGroup == null) {
                break missingId;
            }
            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(view, id);
            if (name == null) {
                break missingId;
            }
            // The root is cast to ConstraintLayout, and rootView and getRoot both return that same
            // view.
            return new ListItemChefSearchAttributesBinding((ConstraintLayout) view, chipGroup, name);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
