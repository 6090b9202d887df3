package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.sezamo.app.R;

public final class ComponentTimeslotReservationInfoDialogBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public ComponentTimeslotReservationInfoDialogBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    public static ComponentTimeslotReservationInfoDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ComponentTimeslotReservationInfoDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.component_timeslot_reservation_info_dialog, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ComponentTimeslotReservationInfoDialogBinding bind(View view) {
        return new ComponentTimeslotReservationInfoDialogBinding((ConstraintLayout) view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
