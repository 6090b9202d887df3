package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.sezamo.app.R;

public final class PickupPointSlotItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public PickupPointSlotItemBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    public static PickupPointSlotItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PickupPointSlotItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.pickup_point_slot_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static PickupPointSlotItemBinding bind(View view) {
        return new PickupPointSlotItemBinding((ConstraintLayout) view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
