/*
 * Holds a ConstraintLayout root with a button, a select-all checkbox, a RecyclerView and an
 * included toolbar binding. There is no inflate or bind, so the caller resolves the views and
 * passes them to the constructor, whose short parameter names map in order onto the longer field
 * names.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.CheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import viewbinding.ToolbarBinding;

public final class ShoppingListFromOrderBinding implements ViewBinding {
    public final ConstraintLayout layout;
    public final MaterialButton btnCreateShoppingList;
    public final CheckBox checkboxSelectAll;
    public final RecyclerView recyclerBuyAgain;
    public final ToolbarBinding toolbarInclude;

    public ShoppingListFromOrderBinding(ConstraintLayout layout, MaterialButton button, CheckBox box, RecyclerView recycler, ToolbarBinding toolbarInclude) {
        this.layout = layout;
        this.btnCreateShoppingList = button;
        this.checkboxSelectAll = box;
        this.recyclerBuyAgain = recycler;
        this.toolbarInclude = toolbarInclude;
    }

    @Override
    public View getRoot() {
        return layout;
    }
}
