/*
 * Inflates component_timeslot_reservation_confirmation_dialog and binds one nested reservation
 * time binding, a note text, and confirm and cancel buttons. Both inflate overloads funnel into
 * bind, which reads children with findViewById and hands the results straight to the constructor.
 * No id is checked for presence, and the root must be a ConstraintLayout for the cast to succeed.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.sezamo.app.R;

public final class ComponentTimeslotReservationConfirmationDialogBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ComponentTimeslotReservationTimeBinding reservationTimeView;
    public final TextView note;
    public final MaterialButton confirm;
    public final MaterialButton cancel;

    public ComponentTimeslotReservationConfirmationDialogBinding(ConstraintLayout rootView, ComponentTimeslotReservationTimeBinding reservationTimeView, TextView note, MaterialButton confirm, MaterialButton cancel) {
        this.rootView = rootView;
        this.reservationTimeView = reservationTimeView;
        this.note = note;
        this.confirm = confirm;
        this.cancel = cancel;
    }

    public static ComponentTimeslotReservationConfirmationDialogBinding inflate(LayoutInflater inflater) {
        // Equivalent to passing no parent and no attachment, so the root is returned detached.
        return inflate(inflater, null, false);
    }

    public static ComponentTimeslotReservationConfirmationDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.component_timeslot_reservation_confirmation_dialog, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ComponentTimeslotReservationConfirmationDialogBinding bind(View view) {
        // If the note, confirm or cancel id is missing, that field is null. Each view's type is
        // checked only by the implicit cast at its argument.
        return new ComponentTimeslotReservationConfirmationDialogBinding((ConstraintLayout) view,
                ComponentTimeslotReservationTimeBinding.bind(view.findViewById(R.id.reservationTimeView)),
                view.findViewById(R.id.note),
                view.findViewById(R.id.confirm),
                view.findViewById(R.id.cancel));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
