package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.sezamo.app.R;

public final class ComponentTimeslotReservationExpiringDialogBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public ComponentTimeslotReservationExpiringDialogBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    public static ComponentTimeslotReservationExpiringDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ComponentTimeslotReservationExpiringDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.component_timeslot_reservation_expiring_dialog, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ComponentTimeslotReservationExpiringDialogBinding bind(View view) {
        return new ComponentTimeslotReservationExpiringDialogBinding((ConstraintLayout) view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
