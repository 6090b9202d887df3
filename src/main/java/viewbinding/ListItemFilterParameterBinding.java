/*
 * Inflates the filter parameter row and wraps its root with the checkbox and lock views found
 * beneath it.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sezamo.app.R;

/** The filter sheet's parameter row: a check box and its lock (list_item_filter_parameter). */
public final class ListItemFilterParameterBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final View checkbox;
    public final View lock;

    public ListItemFilterParameterBinding(ConstraintLayout rootLayout, View checkbox, View lock) {
        this.rootLayout = rootLayout;
        this.checkbox = checkbox;
        this.lock = lock;
    }

    public static ListItemFilterParameterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_item_filter_parameter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Both lookups use findViewById with no null check, so a layout without checkbox or lock
        // yields a binding with that field null rather than an exception. A root that is not a
        // ConstraintLayout throws ClassCastException.
        return new ListItemFilterParameterBinding((ConstraintLayout) root, root.findViewById(R.id.checkbox), root.findViewById(R.id.lock));
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
