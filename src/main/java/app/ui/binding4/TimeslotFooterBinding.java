/*
 * Binds the timeslot_footer layout. bind requires the nextDay button, then two included
 * sub-layouts, eco and advantages. Each sub-layout is found as a plain View and passed to its own
 * binding's bind before the next lookup runs. A child missing inside eco therefore throws from
 * TimeslotFooterEcoBinding before advantages is even looked up. root is set from rootView in the
 * constructor, so both names reach the same LinearLayout.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.sezamo.app.R;

/**
 * The time-slot list footer: the next-day button and the eco and delivery-advantage notes.
 */
public final class TimeslotFooterBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final MaterialButton nextDay;
    public final TimeslotFooterEcoBinding eco;
    public final TimeslotFooterAdvantagesBinding advantages;
    // The root, under the name the Java holders read.
    public final LinearLayout root;

    public TimeslotFooterBinding(LinearLayout rootView, MaterialButton nextDay, TimeslotFooterEcoBinding eco, TimeslotFooterAdvantagesBinding advantages) {
        this.rootView = rootView;
        this.nextDay = nextDay;
        this.eco = eco;
        this.advantages = advantages;
        // root is not a parameter; it copies rootView, so the two fields stay identical.
        this.root = rootView;
    }

    public static TimeslotFooterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The two-argument form passes attachToParent false, so the parent only supplies layout params
     * and the caller must add the view.
     */
    public static TimeslotFooterBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static TimeslotFooterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached and attached afterwards. A null parent with attachToParent
        // true fails at addView.
        View view = inflater.inflate(R.layout.timeslot_footer, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static TimeslotFooterBinding bind(View view) {
        int id;
        missingId: {
            id = R.id.nextDay;
            MaterialButton nextDay = ViewBindings.findChildViewById(view, id);
            if (nextDay == null) {
                break missingId;
            }
            id = R.id.eco;
            View ecoView = ViewBindings.findChildViewById(view, id);
            if (ecoView == null) {
                break missingId;
            }
            // The eco binding is built here, before advantages is checked, so its own missing-view
            // failure surfaces first.
            TimeslotFooterEcoBinding eco = TimeslotFooterEcoBinding.bind(ecoView);
            id = R.id.advantages;
            View advantagesView = ViewBindings.findChildViewById(view, id);
            if (advantagesView == null) {
                break missingId;
            }
            TimeslotFooterAdvantagesBinding advantages = TimeslotFooterAdvantagesBinding.bind(advantagesView);
            // Both nested bindings are already built when this runs; the root is cast to
            // LinearLayout without a check.
            return new TimeslotFooterBinding((LinearLayout) view, nextDay, eco, advantages);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
