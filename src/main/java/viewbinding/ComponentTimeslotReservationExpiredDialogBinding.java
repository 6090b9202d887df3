/*
 * Inflates component_timeslot_reservation_expired_dialog and binds a nested reservation time
 * binding with show-available-times and close buttons. bind takes the inflated or supplied root,
 * casts it to ConstraintLayout and fills the fields from findViewById. It never throws for an
 * absent id itself.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.sezamo.app.R;

public final class ComponentTimeslotReservationExpiredDialogBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ComponentTimeslotReservationTimeBinding reservationTimeView;
    public final MaterialButton showAvailableTimes;
    public final MaterialButton close;

    public ComponentTimeslotReservationExpiredDialogBinding(ConstraintLayout rootView, ComponentTimeslotReservationTimeBinding reservationTimeView, MaterialButton showAvailableTimes, MaterialButton close) {
        this.rootView = rootView;
        this.reservationTimeView = reservationTimeView;
        this.showAvailableTimes = showAvailableTimes;
        this.close = close;
    }

    public static ComponentTimeslotReservationExpiredDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ComponentTimeslotReservationExpiredDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation always passes false. When attachToParent is true, the root is added
        // afterwards, so parent must be non-null in that case.
        View view = inflater.inflate(R.layout.component_timeslot_reservation_expired_dialog, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ComponentTimeslotReservationExpiredDialogBinding bind(View view) {
        // An absent showAvailableTimes or close id leaves that field null. The nested binding
        // receives whatever findViewById returned for reservationTimeView.
        return new ComponentTimeslotReservationExpiredDialogBinding((ConstraintLayout) view,
                ComponentTimeslotReservationTimeBinding.bind(view.findViewById(R.id.reservationTimeView)),
                view.findViewById(R.id.showAvailableTimes),
                view.findViewById(R.id.close));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
