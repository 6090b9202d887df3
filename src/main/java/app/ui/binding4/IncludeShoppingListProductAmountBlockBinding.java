/*
 * Binds a ConstraintLayout block that shows one TextView, amountText. The one-argument inflate
 * passes a null parent and false to the full inflate, which inflates detached, attaches to parent
 * only on request and then calls bind. bind finds amountText by ID among the root's descendants or
 * throws a NullPointerException naming the ID.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.sezamo.app.R;

public final class IncludeShoppingListProductAmountBlockBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView amountText;

    public IncludeShoppingListProductAmountBlockBinding(ConstraintLayout rootView, TextView amountText) {
        this.rootView = rootView;
        this.amountText = amountText;
    }

    public static IncludeShoppingListProductAmountBlockBinding inflate(LayoutInflater inflater) {
        // With no parent, the inflated root's layout_* attributes are not turned into layout
        // parameters.
        return inflate(inflater, null, false);
    }

    public static IncludeShoppingListProductAmountBlockBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.include_shopping_list_product_amount_block, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static IncludeShoppingListProductAmountBlockBinding bind(View view) {
        int id;
        missingId: {
            id = R.id.amountText;
            TextView amountText = ViewBindings.findChildViewById(view, id);
            if (amountText == null) {
                break missingId;
            }
            // The root is cast, not looked up; it must be a ConstraintLayout.
            return new IncludeShoppingListProductAmountBlockBinding((ConstraintLayout) view, amountText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
