/*
 * Holds the views of the reserved-time row. It has no inflate, so it is only created by bind on a
 * view that already sits in a parent layout, as the sold-out dialog does with its include.
 */
package viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.sezamo.app.R;

/** The reserved time row (clock icon and time) that the reservation dialogs include. */
public final class ComponentTimeslotReservationTimeBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView icon;
    public final TextView time;

    public ComponentTimeslotReservationTimeBinding(ConstraintLayout rootView, ImageView icon, TextView time) {
        this.rootView = rootView;
        this.icon = icon;
        this.time = time;
    }

    public static ComponentTimeslotReservationTimeBinding bind(View view) {
        // The given view is cast to ConstraintLayout, so bind must receive the row's own root, not
        // the dialog's root.
        return new ComponentTimeslotReservationTimeBinding((ConstraintLayout) view, view.findViewById(R.id.icon), view.findViewById(R.id.time));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
