/*
 * Holds a list row's root layout and its dropdown, both passed in already found rather than looked
 * up; getRoot returns the layout as the row's view.
 */
package databinding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import cz.ixlatia.ds.components.dropdown.DropdownView;

public final class ListItemChefFilterBinding implements ViewBinding {
    public final ConstraintLayout view;
    public final DropdownView dropdown;

    public ListItemChefFilterBinding(ConstraintLayout view, DropdownView dropdown) {
        this.view = view;
        this.dropdown = dropdown;
    }

    @Override
    public View getRoot() {
        return view;
    }
}
