/*
 * Binds the shopping list footer: a LinearLayout root with three MaterialButtons, a TextView and a
 * nested LinearLayout. bind fetches the five children one at a time in field order, and the first
 * one not found ends the search with a NullPointerException naming its ID. Both inflate overloads
 * build the view detached and end in bind.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.sezamo.app.R;

public final class IncludeShoppingListFooterBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final MaterialButton btnAddAllToCart;
    public final MaterialButton btnRoutine;
    public final MaterialButton btnSaveShoppingList;
    public final TextView routineInfoText;
    public final LinearLayout routineInfoWrapper;

    /**
     * Arguments are stored in the order given; bind passes them in the same order as its lookups.
     */
    public IncludeShoppingListFooterBinding(LinearLayout rootView, MaterialButton btnAddAllToCart, MaterialButton btnRoutine, MaterialButton btnSaveShoppingList, TextView routineInfoText, LinearLayout routineInfoWrapper) {
        this.rootView = rootView;
        this.btnAddAllToCart = btnAddAllToCart;
        this.btnRoutine = btnRoutine;
        this.btnSaveShoppingList = btnSaveShoppingList;
        this.routineInfoText = routineInfoText;
        this.routineInfoWrapper = routineInfoWrapper;
    }

    public static IncludeShoppingListFooterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IncludeShoppingListFooterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps inflate returning the footer root; the parent only supplies
        // layout parameters here.
        View view = inflater.inflate(R.layout.include_shopping_list_footer, parent, false);
        if (attachToParent) {
            // Needs a non-null parent, since this runs only when attachToParent is true.
            parent.addView(view);
        }
        return bind(view);
    }

    public static IncludeShoppingListFooterBinding bind(View view) {
        int id;
        // id changes before each lookup, so the message names only the first missing view. For
        // example, with both btnRoutine and routineInfoText absent, the error names btnRoutine and
        // routineInfoText is never searched for.
        missingId: {
            id = R.id.btnAddAllToCart;
            MaterialButton btnAddAllToCart = ViewBindings.findChildViewById(view, id);
            if (btnAddAllToCart == null) {
                break missingId;
            }
            id = R.id.btnRoutine;
            MaterialButton btnRoutine = ViewBindings.findChildViewById(view, id);
            if (btnRoutine == null) {
                break missingId;
            }
            id = R.id.btnSaveShoppingList;
            MaterialButton btnSaveShoppingList = ViewBindings.findChildViewById(view, id);
            if (btnSaveShoppingList == null) {
                break missingId;
            }
            id = R.id.routineInfoText;
            TextView routineInfoText = ViewBindings.findChildViewById(view, id);
            if (routineInfoText == null) {
                break missingId;
            }
            id = R.id.routineInfoWrapper;
            // Last lookup; a view with this ID that is not a LinearLayout throws
            // ClassCastException rather than reaching the throw below.
            LinearLayout routineInfoWrapper = ViewBindings.findChildViewById(view, id);
            if (routineInfoWrapper == null) {
                break missingId;
            }
            return new IncludeShoppingListFooterBinding((LinearLayout) view, btnAddAllToCart, btnRoutine, btnSaveShoppingList, routineInfoText, routineInfoWrapper);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
