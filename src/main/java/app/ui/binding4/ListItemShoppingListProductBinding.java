/*
 * Wraps a shopping list product row whose only bound view is its ConstraintLayout root. No
 * children are looked up, so bind succeeds for any non-null view that casts to ConstraintLayout.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.sezamo.app.R;

public final class ListItemShoppingListProductBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public ListItemShoppingListProductBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    public static ListItemShoppingListProductBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ListItemShoppingListProductBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.list_item_shopping_list_product, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ListItemShoppingListProductBinding bind(View view) {
        // This is the only check bind makes. A null view throws NullPointerException with the
        // message rootView instead of building a binding around null.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        // A view of any other type throws ClassCastException here.
        return new ListItemShoppingListProductBinding((ConstraintLayout) view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
