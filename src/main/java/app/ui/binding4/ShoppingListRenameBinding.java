/*
 * Binds the shopping_list_rename layout: a ConstraintLayout root with a ProgressBar, a
 * MaterialButton, a TextInputLayout and a TextInputEditText. inflate builds the tree unattached
 * and hands the root to bind, which requires all four children and throws NullPointerException
 * naming the first one it cannot find.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.sezamo.app.R;

public final class ShoppingListRenameBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ProgressBar progress;
    public final MaterialButton btnShoppingListActionRename;
    /**
     * The text input layout and the edit text are separate fields with separate ids; each is
     * looked up on its own, so both must be present.
     */
    public final TextInputLayout textInputLayoutRenameShoppingList;
    public final TextInputEditText textInputEditTextRenameShoppingList;

    public ShoppingListRenameBinding(ConstraintLayout rootView, ProgressBar progress, MaterialButton btnShoppingListActionRename, TextInputLayout textInputLayoutRenameShoppingList, TextInputEditText textInputEditTextRenameShoppingList) {
        this.rootView = rootView;
        this.progress = progress;
        this.btnShoppingListActionRename = btnShoppingListActionRename;
        this.textInputLayoutRenameShoppingList = textInputLayoutRenameShoppingList;
        this.textInputEditTextRenameShoppingList = textInputEditTextRenameShoppingList;
    }

    public static ShoppingListRenameBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's layout attributes get no container params and the view is
        // not attached.
        return inflate(inflater, null, false);
    }

    public static ShoppingListRenameBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the return value the layout root for bind; attaching to parent,
        // if requested, is a separate addView.
        View view = inflater.inflate(R.layout.shopping_list_rename, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ShoppingListRenameBinding bind(View view) {
        int id;
        // id is assigned before each search so a break leaves it on the first absent child; with
        // progress found and the button missing, the message names btnShoppingListActionRename.
        missingId: {
            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(view, id);
            if (progress == null) {
                break missingId;
            }
            id = R.id.btnShoppingListActionRename;
            MaterialButton btnShoppingListActionRename = ViewBindings.findChildViewById(view, id);
            if (btnShoppingListActionRename == null) {
                break missingId;
            }
            id = R.id.textInputLayoutRenameShoppingList;
            TextInputLayout textInputLayoutRenameShoppingList = ViewBindings.findChildViewById(view, id);
            if (textInputLayoutRenameShoppingList == null) {
                break missingId;
            }
            id = R.id.textInputEditTextRenameShoppingList;
            // Found by its own id through the children, even if it sits inside
            // textInputLayoutRenameShoppingList.
            TextInputEditText textInputEditTextRenameShoppingList = ViewBindings.findChildViewById(view, id);
            if (textInputEditTextRenameShoppingList == null) {
                break missingId;
            }
            // Only reached with all four children non-null; the root must be a ConstraintLayout
            // for the cast.
            return new ShoppingListRenameBinding((ConstraintLayout) view, progress, btnShoppingListActionRename, textInputLayoutRenameShoppingList, textInputEditTextRenameShoppingList);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
