/*
 * Holds a loading list item: a ConstraintLayout, stored as view and returned by getRoot, and an
 * int kind stored unchanged.
 */
package app.ui.binding4;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ListItemComplaintLoadingBinding implements ViewBinding {
    public final ConstraintLayout view;
    public final int kind;

    public ListItemComplaintLoadingBinding(ConstraintLayout view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return view;
    }
}
