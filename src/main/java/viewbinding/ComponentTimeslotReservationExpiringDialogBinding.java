/*
 * Inflates component_timeslot_reservation_expiring_dialog and binds a nested reservation time
 * binding plus three buttons: continue to checkout, cancel the reservation, and close. inflate
 * hands the root to bind, which reads each child with findViewById in argument order and passes
 * the results on unchecked. A missing button id therefore shows up later as a null field.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.sezamo.app.R;

public final class ComponentTimeslotReservationExpiringDialogBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ComponentTimeslotReservationTimeBinding reservationTimeView;
    public final MaterialButton continueToCheckout;
    public final MaterialButton cancelReservation;
    public final MaterialButton close;

    public ComponentTimeslotReservationExpiringDialogBinding(ConstraintLayout rootView, ComponentTimeslotReservationTimeBinding reservationTimeView, MaterialButton continueToCheckout, MaterialButton cancelReservation, MaterialButton close) {
        this.rootView = rootView;
        this.reservationTimeView = reservationTimeView;
        this.continueToCheckout = continueToCheckout;
        this.cancelReservation = cancelReservation;
        this.close = close;
    }

    public static ComponentTimeslotReservationExpiringDialogBinding inflate(LayoutInflater inflater) {
        // Shorthand for inflating with no parent, leaving the root unattached.
        return inflate(inflater, null, false);
    }

    public static ComponentTimeslotReservationExpiringDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.component_timeslot_reservation_expiring_dialog, parent, false);
        // addView runs only on request, and parent must then be non-null.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ComponentTimeslotReservationExpiringDialogBinding bind(View view) {
        // The root cast fails with ClassCastException if the layout's top view is not a
        // ConstraintLayout; otherwise the four children are fetched left to right.
        return new ComponentTimeslotReservationExpiringDialogBinding((ConstraintLayout) view,
                ComponentTimeslotReservationTimeBinding.bind(view.findViewById(R.id.reservationTimeView)),
                view.findViewById(R.id.continueToCheckout),
                view.findViewById(R.id.cancelReservation),
                view.findViewById(R.id.close));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
