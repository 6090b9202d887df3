package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.sezamo.app.R;

public final class ComponentTimeslotReservationChangeDialogBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public ComponentTimeslotReservationChangeDialogBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    public static ComponentTimeslotReservationChangeDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ComponentTimeslotReservationChangeDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.component_timeslot_reservation_change_dialog, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ComponentTimeslotReservationChangeDialogBinding bind(View view) {
        return new ComponentTimeslotReservationChangeDialogBinding((ConstraintLayout) view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
