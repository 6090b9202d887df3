/*
 * Inflates a row for picking shopping lists to add to and binds its four views by id: a checkbox,
 * a list name, an amount text and a progress bar. bind checks them in declaration order and throws
 * on the first absent one, so every field of a returned binding is non-null. The two inflate
 * overloads share bind, which also serves views inflated elsewhere.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.sezamo.app.R;

public final class ListItemShoppingListAddToListBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final CheckBox checkbox;
    public final TextView txtShoppingListName;
    public final TextView txtShoppingListAmount;
    public final ProgressBar progress;

    public ListItemShoppingListAddToListBinding(ConstraintLayout rootView, CheckBox checkbox, TextView txtShoppingListName, TextView txtShoppingListAmount, ProgressBar progress) {
        this.rootView = rootView;
        this.checkbox = checkbox;
        this.txtShoppingListName = txtShoppingListName;
        this.txtShoppingListAmount = txtShoppingListAmount;
        this.progress = progress;
    }

    public static ListItemShoppingListAddToListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ListItemShoppingListAddToListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Giving the parent with attach false applies its layout params only. addView below runs
        // only when attachToParent is true, and a null parent there throws NullPointerException.
        View view = inflater.inflate(R.layout.list_item_shopping_list_add_to_list, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ListItemShoppingListAddToListBinding bind(View view) {
        int id;
        missingId: {
            id = R.id.checkbox;
            CheckBox checkbox = ViewBindings.findChildViewById(view, id);
            if (checkbox == null) {
                break missingId;
            }
            id = R.id.txtShoppingListName;
            TextView txtShoppingListName = ViewBindings.findChildViewById(view, id);
            if (txtShoppingListName == null) {
                break missingId;
            }
            id = R.id.txtShoppingListAmount;
            TextView txtShoppingListAmount = ViewBindings.findChildViewById(view, id);
            if (txtShoppingListAmount == null) {
                break missingId;
            }
            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(view, id);
            if (progress == null) {
                break missingId;
            }
            // Reached only after all four lookups returned views. The cast assumes the layout root
            // is a ConstraintLayout.
            return new ListItemShoppingListAddToListBinding((ConstraintLayout) view, checkbox, txtShoppingListName, txtShoppingListAmount, progress);
        }
        // Example: a layout lacking both txtShoppingListAmount and progress reports only
        // txtShoppingListAmount, because the lookups stop at the first gap.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
