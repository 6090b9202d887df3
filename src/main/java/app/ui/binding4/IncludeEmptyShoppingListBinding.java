/*
 * Binds the empty shopping list layout, a LinearLayout root with one MaterialButton. Both inflate
 * overloads end in bind, which finds the button by ID or throws a NullPointerException with the
 * ID's resource name.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.sezamo.app.R;

public final class IncludeEmptyShoppingListBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final MaterialButton btnShoppingListsAddFirstProduct;

    public IncludeEmptyShoppingListBinding(LinearLayout rootView, MaterialButton btnShoppingListsAddFirstProduct) {
        this.rootView = rootView;
        this.btnShoppingListsAddFirstProduct = btnShoppingListsAddFirstProduct;
    }

    public static IncludeEmptyShoppingListBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout_* attributes from the XML have no parent to be turned
        // into layout parameters.
        return inflate(inflater, null, false);
    }

    public static IncludeEmptyShoppingListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout parameters, with attachToRoot false, so inflate
        // returns the layout root itself and attaching is done by hand below. attachToParent true
        // with a null parent throws a NullPointerException at addView.
        View view = inflater.inflate(R.layout.include_empty_shopping_list, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static IncludeEmptyShoppingListBinding bind(View view) {
        int id;
        missingId: {
            id = R.id.btnShoppingListsAddFirstProduct;
            MaterialButton btnShoppingListsAddFirstProduct = ViewBindings.findChildViewById(view, id);
            if (btnShoppingListsAddFirstProduct == null) {
                break missingId;
            }
            // A root that is not a LinearLayout throws ClassCastException here.
            return new IncludeEmptyShoppingListBinding((LinearLayout) view, btnShoppingListsAddFirstProduct);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
