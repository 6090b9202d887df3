/*
 * Inflates and binds the add-to-shopping-list dialog: a ConstraintLayout root with a progress bar,
 * a list and a button for adding to a new list. inflate always inflates detached and, when asked,
 * adds the view to parent itself before bind looks up the three children. bind checks each
 * required child in turn and fails fast with the id of the first one missing.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.sezamo.app.R;

public final class DialogShoppingListsAddToListBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ProgressBar progress;
    public final RecyclerView recyclerView;
    public final MaterialButton btnAddToMultipleNewShoppingList;

    public DialogShoppingListsAddToListBinding(ConstraintLayout rootView, ProgressBar progress, RecyclerView recyclerView, MaterialButton btnAddToMultipleNewShoppingList) {
        this.rootView = rootView;
        this.progress = progress;
        this.recyclerView = recyclerView;
        this.btnAddToMultipleNewShoppingList = btnAddToMultipleNewShoppingList;
    }

    public static DialogShoppingListsAddToListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogShoppingListsAddToListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.dialog_shopping_lists_add_to_list, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static DialogShoppingListsAddToListBinding bind(View view) {
        int id;
        // The labeled block lets each failed lookup jump straight to the throw while id still
        // holds the id just tried. For example, if progress is found but recyclerView is not, id
        // is R.id.recyclerView at the break and the message names it.
        missingId: {
            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(view, id);
            if (progress == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.btnAddToMultipleNewShoppingList;
            MaterialButton btnAddToMultipleNewShoppingList = ViewBindings.findChildViewById(view, id);
            if (btnAddToMultipleNewShoppingList == null) {
                break missingId;
            }
            // Only reached when all three lookups succeeded. The root itself is cast, so the
            // layout's root must be a ConstraintLayout.
            return new DialogShoppingListsAddToListBinding((ConstraintLayout) view, progress, recyclerView, btnAddToMultipleNewShoppingList);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
