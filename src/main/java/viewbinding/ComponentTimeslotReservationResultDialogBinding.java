/*
 * Inflates or wraps the reservation result dialog, whose root is a ConstraintLayout, and exposes
 * its ConfirmationResultView. Both inflate overloads lead into bind, which casts the root and
 * looks up the result view once, so callers read the fields instead of repeating findViewById.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.sezamo.app.R;
import cz.ixlatia.app.ui.common.ConfirmationResultView;

public final class ComponentTimeslotReservationResultDialogBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ConfirmationResultView result;

    public ComponentTimeslotReservationResultDialogBinding(ConstraintLayout rootView, ConfirmationResultView result) {
        this.rootView = rootView;
        this.result = result;
    }

    public static ComponentTimeslotReservationResultDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ComponentTimeslotReservationResultDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the layout's own root rather
        // than parent; the view is then added by hand, which needs a non-null parent when
        // attachToParent is true.
        View view = inflater.inflate(R.layout.component_timeslot_reservation_result_dialog, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ComponentTimeslotReservationResultDialogBinding bind(View view) {
        return new ComponentTimeslotReservationResultDialogBinding((ConstraintLayout) view,
                view.findViewById(R.id.result));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
