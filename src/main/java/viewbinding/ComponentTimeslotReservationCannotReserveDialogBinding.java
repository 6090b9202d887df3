/*
 * Inflates component_timeslot_reservation_cannot_reserve_dialog and binds a nested reservation
 * time binding plus a select-another-time button. Unlike the bind methods above that check each
 * id, this one calls findViewById directly. It passes the results on without a null check or an
 * exception of its own.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.sezamo.app.R;

public final class ComponentTimeslotReservationCannotReserveDialogBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ComponentTimeslotReservationTimeBinding reservationTimeView;
    public final MaterialButton selectAnotherTime;

    public ComponentTimeslotReservationCannotReserveDialogBinding(ConstraintLayout rootView, ComponentTimeslotReservationTimeBinding reservationTimeView, MaterialButton selectAnotherTime) {
        this.rootView = rootView;
        this.reservationTimeView = reservationTimeView;
        this.selectAnotherTime = selectAnotherTime;
    }

    public static ComponentTimeslotReservationCannotReserveDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ComponentTimeslotReservationCannotReserveDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only contributes layout parameters at inflation; attaching is done explicitly
        // below when requested.
        View view = inflater.inflate(R.layout.component_timeslot_reservation_cannot_reserve_dialog, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ComponentTimeslotReservationCannotReserveDialogBinding bind(View view) {
        // Arguments are evaluated left to right: the root cast, then the nested time binding, then
        // the button lookup. If selectAnotherTime is absent, the field is null.
        return new ComponentTimeslotReservationCannotReserveDialogBinding((ConstraintLayout) view,
                ComponentTimeslotReservationTimeBinding.bind(view.findViewById(R.id.reservationTimeView)),
                view.findViewById(R.id.selectAnotherTime));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
