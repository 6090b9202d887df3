/*
 * Inflates component_timeslot_reservation_info_dialog and binds a nested reservation time binding,
 * a note, an info image and text, and three buttons: change the reserved time, cancel the
 * reservation, and close. bind wraps the root and fills all seven child fields from findViewById
 * without checking for null. Callers get a null field for any id the layout lacks.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.sezamo.app.R;

public final class ComponentTimeslotReservationInfoDialogBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ComponentTimeslotReservationTimeBinding reservationTimeView;
    public final TextView note;
    public final ImageView infoImage;
    public final TextView info;
    public final MaterialButton changeReservedTime;
    public final MaterialButton cancelReservation;
    public final MaterialButton close;

    public ComponentTimeslotReservationInfoDialogBinding(ConstraintLayout rootView, ComponentTimeslotReservationTimeBinding reservationTimeView, TextView note, ImageView infoImage, TextView info, MaterialButton changeReservedTime, MaterialButton cancelReservation, MaterialButton close) {
        this.rootView = rootView;
        this.reservationTimeView = reservationTimeView;
        this.note = note;
        this.infoImage = infoImage;
        this.info = info;
        this.changeReservedTime = changeReservedTime;
        this.cancelReservation = cancelReservation;
        this.close = close;
    }

    public static ComponentTimeslotReservationInfoDialogBinding inflate(LayoutInflater inflater) {
        // Same as inflating with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    public static ComponentTimeslotReservationInfoDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters. attachToParent set to true requires a non-null
        // parent, because addView is called on it.
        View view = inflater.inflate(R.layout.component_timeslot_reservation_info_dialog, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ComponentTimeslotReservationInfoDialogBinding bind(View view) {
        // Seven lookups run in argument order after the root cast. A wrong view type at any id
        // fails there with ClassCastException, while an absent id passes null on.
        return new ComponentTimeslotReservationInfoDialogBinding((ConstraintLayout) view,
                ComponentTimeslotReservationTimeBinding.bind(view.findViewById(R.id.reservationTimeView)),
                view.findViewById(R.id.note),
                view.findViewById(R.id.infoImage),
                view.findViewById(R.id.info),
                view.findViewById(R.id.changeReservedTime),
                view.findViewById(R.id.cancelReservation),
                view.findViewById(R.id.close));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
