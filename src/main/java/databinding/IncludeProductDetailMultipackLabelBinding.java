/*
 * Binds a FrameLayout around one required text view that shows a label value. The inflate
 * overloads inflate the layout and pass it to bind, which finds the text view or throws.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.sezamo.app.R;

public final class IncludeProductDetailMultipackLabelBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final TextView multipackLabelValue;

    public IncludeProductDetailMultipackLabelBinding(FrameLayout rootView, TextView multipackLabelValue) {
        this.rootView = rootView;
        this.multipackLabelValue = multipackLabelValue;
    }

    public static IncludeProductDetailMultipackLabelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false, then adds the view to the parent only when attachToParent
     * is true, so that case needs a non-null parent.
     */
    public static IncludeProductDetailMultipackLabelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.include_product_detail_multipack_label, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static IncludeProductDetailMultipackLabelBinding bind(View view) {
        int id;
        missingId: {
            // Assigned before the lookup so a null result can be reported by resource name.
            id = R.id.multipackLabelValue;
            TextView multipackLabelValue = ViewBindings.findChildViewById(view, id);
            if (multipackLabelValue == null) {
                break missingId;
            }
            // A root that is not a FrameLayout makes this cast throw ClassCastException.
            return new IncludeProductDetailMultipackLabelBinding((FrameLayout) view, multipackLabelValue);
        }
        // Reached only through the break; the message ends with the resource name of
        // multipackLabelValue.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
