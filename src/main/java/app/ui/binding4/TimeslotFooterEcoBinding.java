/*
 * Binds the timeslot_footer_eco layout: a LinearLayout root with one required TextView, ecoInfo.
 * TimeslotFooterBinding calls bind on its included eco view and stores the result as its eco
 * field.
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

public final class TimeslotFooterEcoBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView ecoInfo;

    public TimeslotFooterEcoBinding(LinearLayout rootView, TextView ecoInfo) {
        this.rootView = rootView;
        this.ecoInfo = ecoInfo;
    }

    public static TimeslotFooterEcoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TimeslotFooterEcoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached and added only when attachToParent is true. In that case
        // parent must not be null.
        View view = inflater.inflate(R.layout.timeslot_footer_eco, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static TimeslotFooterEcoBinding bind(View view) {
        int id;
        // A missing ecoInfo breaks out to the throw, which names R.id.ecoInfo by its resource
        // name.
        missingId: {
            id = R.id.ecoInfo;
            TextView ecoInfo = ViewBindings.findChildViewById(view, id);
            if (ecoInfo == null) {
                break missingId;
            }
            // The root is cast to LinearLayout unchecked; a different root type throws
            // ClassCastException.
            return new TimeslotFooterEcoBinding((LinearLayout) view, ecoInfo);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
