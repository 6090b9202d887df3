/*
 * Wraps a layout whose root is a single TextView, so there are no children to look up. bind only
 * casts the given view and stores it as rootView, which getRoot returns. A view of any other type
 * makes bind throw ClassCastException.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.sezamo.app.R;

public final class ComponentBottomsheetContentInspirationTimeSlotsReservationBinding implements ViewBinding {
    public final TextView rootView;

    public ComponentBottomsheetContentInspirationTimeSlotsReservationBinding(TextView rootView) {
        this.rootView = rootView;
    }

    public static ComponentBottomsheetContentInspirationTimeSlotsReservationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ComponentBottomsheetContentInspirationTimeSlotsReservationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that the TextView itself, not the parent, reaches bind; it
        // is added to parent afterwards only when attachToParent is true.
        View view = inflater.inflate(R.layout.component_bottomsheet_content_inspiration_time_slots_reservation, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ComponentBottomsheetContentInspirationTimeSlotsReservationBinding bind(View view) {
        return new ComponentBottomsheetContentInspirationTimeSlotsReservationBinding((TextView) view);
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }
}
