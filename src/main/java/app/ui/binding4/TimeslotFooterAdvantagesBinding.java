/*
 * Binds the timeslot_footer_advantages layout: a LinearLayout root holding one required TextView
 * for the delivery-advantages note. TimeslotFooterBinding calls bind on its included advantages
 * view to get this binding.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.sezamo.app.R;

public final class TimeslotFooterAdvantagesBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView deliveryTimeAdvantages;

    public TimeslotFooterAdvantagesBinding(LinearLayout rootView, TextView deliveryTimeAdvantages) {
        this.rootView = rootView;
        this.deliveryTimeAdvantages = deliveryTimeAdvantages;
    }

    public static TimeslotFooterAdvantagesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TimeslotFooterAdvantagesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached, then added only if attachToParent is true. That case
        // needs a non-null parent.
        View view = inflater.inflate(R.layout.timeslot_footer_advantages, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static TimeslotFooterAdvantagesBinding bind(View view) {
        int id;
        // The only lookup; if deliveryTimeAdvantages is absent, the break leads to the throw
        // naming R.id.deliveryTimeAdvantages.
        missingId: {
            id = R.id.deliveryTimeAdvantages;
            TextView deliveryTimeAdvantages = ViewBindings.findChildViewById(view, id);
            if (deliveryTimeAdvantages == null) {
                break missingId;
            }
            // The root is cast to LinearLayout unchecked, so any other root type fails here with
            // ClassCastException.
            return new TimeslotFooterAdvantagesBinding((LinearLayout) view, deliveryTimeAdvantages);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
