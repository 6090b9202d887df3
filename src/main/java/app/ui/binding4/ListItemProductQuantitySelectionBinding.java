/*
 * Inflates one row of a quantity picker, a quantity text and a selected icon, and binds both by id
 * in that order, throwing if either is absent. Callers either inflate through the two overloads or
 * call bind on a view already inflated from the same layout.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.sezamo.app.R;

public final class ListItemProductQuantitySelectionBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView quantityText;
    public final ImageView selectedIcon;

    public ListItemProductQuantitySelectionBinding(ConstraintLayout rootView, TextView quantityText, ImageView selectedIcon) {
        this.rootView = rootView;
        this.quantityText = quantityText;
        this.selectedIcon = selectedIcon;
    }

    public static ListItemProductQuantitySelectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ListItemProductQuantitySelectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the layout params here. The view is added afterwards only when
        // attachToParent is true, which needs a non-null parent.
        View view = inflater.inflate(R.layout.list_item_product_quantity_selection, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ListItemProductQuantitySelectionBinding bind(View view) {
        int id;
        missingId: {
            id = R.id.quantityText;
            TextView quantityText = ViewBindings.findChildViewById(view, id);
            if (quantityText == null) {
                break missingId;
            }
            id = R.id.selectedIcon;
            ImageView selectedIcon = ViewBindings.findChildViewById(view, id);
            if (selectedIcon == null) {
                break missingId;
            }
            return new ListItemProductQuantitySelectionBinding((ConstraintLayout) view, quantityText, selectedIcon);
        }
        // id holds whichever lookup failed. With quantityText present and selectedIcon absent, the
        // message ends in :id/selectedIcon.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
