/*
 * Inflates the day row of a shopping routines list and binds its single radio button. Callers use
 * inflate or bind, and both lead to bind. bind rejects a layout lacking the radio button with an
 * exception that names its id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.sezamo.app.R;

public final class ListItemShoppingRoutinesDayBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialRadioButton secondary;

    public ListItemShoppingRoutinesDayBinding(ConstraintLayout rootView, MaterialRadioButton secondary) {
        this.rootView = rootView;
        this.secondary = secondary;
    }

    /**
     * No parent, so the row is inflated without parent layout params and is not attached.
     */
    public static ListItemShoppingRoutinesDayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ListItemShoppingRoutinesDayBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the row itself; the row is added to parent
        // by hand below only when asked.
        View view = inflater.inflate(R.layout.list_item_shopping_routines_day, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ListItemShoppingRoutinesDayBinding bind(View view) {
        int id;
        missingId: {
            // There is only one required child, so id can only hold this id when the throw is
            // reached.
            id = R.id.secondary;
            MaterialRadioButton secondary = ViewBindings.findChildViewById(view, id);
            if (secondary == null) {
                break missingId;
            }
            // Casts the root to ConstraintLayout; a layout with a different root type fails here
            // with ClassCastException.
            return new ListItemShoppingRoutinesDayBinding((ConstraintLayout) view, secondary);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
