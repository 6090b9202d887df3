/*
 * Inflates component_timeslot_reservation_change_dialog and builds a binding with two nested
 * reservation time bindings (from and to), a note text, and confirm and cancel buttons. bind reads
 * every child with findViewById, so an absent id gives a null field rather than an exception. A
 * view of the wrong type fails with ClassCastException at the argument that receives it.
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

public final class ComponentTimeslotReservationChangeDialogBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * Bound from the reservationTimeFrom id, separately from reservationTimeTo, which is bound the
     * same way from its own id.
     */
    public final ComponentTimeslotReservationTimeBinding reservationTimeFrom;
    public final ComponentTimeslotReservationTimeBinding reservationTimeTo;
    public final TextView note;
    public final MaterialButton confirm;
    public final MaterialButton cancel;

    public ComponentTimeslotReservationChangeDialogBinding(ConstraintLayout rootView, ComponentTimeslotReservationTimeBinding reservationTimeFrom, ComponentTimeslotReservationTimeBinding reservationTimeTo, TextView note, MaterialButton confirm, MaterialButton cancel) {
        this.rootView = rootView;
        this.reservationTimeFrom = reservationTimeFrom;
        this.reservationTimeTo = reservationTimeTo;
        this.note = note;
        this.confirm = confirm;
        this.cancel = cancel;
    }

    public static ComponentTimeslotReservationChangeDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ComponentTimeslotReservationChangeDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is handled after inflation; a true value with a null parent throws from
        // addView.
        View view = inflater.inflate(R.layout.component_timeslot_reservation_change_dialog, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ComponentTimeslotReservationChangeDialogBinding bind(View view) {
        // The constructor arguments are the raw findViewById results, so a missing note, confirm
        // or cancel id leaves that field null.
        return new ComponentTimeslotReservationChangeDialogBinding((ConstraintLayout) view,
                ComponentTimeslotReservationTimeBinding.bind(view.findViewById(R.id.reservationTimeFrom)),
                ComponentTimeslotReservationTimeBinding.bind(view.findViewById(R.id.reservationTimeTo)),
                view.findViewById(R.id.note),
                view.findViewById(R.id.confirm),
                view.findViewById(R.id.cancel));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
