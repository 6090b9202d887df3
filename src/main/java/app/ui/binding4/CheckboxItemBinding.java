/*
 * Holds a checkbox row: the ConstraintLayout root and its CheckBox, both set once in the
 * constructor. getRoot returns the row to whatever list or screen shows it.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.CheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CheckboxItemBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final CheckBox checkBox;

    public CheckboxItemBinding(ConstraintLayout root, CheckBox checkBox, databinding.RecyclerRootBinding paymentTypes, viewbinding.SaveButtonBinding saveButton) {
        this.root = root;
        this.checkBox = checkBox;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
