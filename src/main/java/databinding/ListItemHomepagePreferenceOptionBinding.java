/*
 * Binds a homepage preference option row, a layout whose only named child is a checkbox. Rows come
 * either from inflating the layout or from an existing view; both reach bind, which finds the
 * checkbox or throws.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.sezamo.app.R;

public final class ListItemHomepagePreferenceOptionBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final CheckBox custProfileSetupCheckbox;

    public ListItemHomepagePreferenceOptionBinding(ConstraintLayout rootView, CheckBox custProfileSetupCheckbox) {
        this.rootView = rootView;
        this.custProfileSetupCheckbox = custProfileSetupCheckbox;
    }

    public static ListItemHomepagePreferenceOptionBinding inflate(LayoutInflater inflater) {
        // Uses no parent and does not attach, leaving the caller to add the returned root.
        return inflate(inflater, null, false);
    }

    public static ListItemHomepagePreferenceOptionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.list_item_homepage_preference_option, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ListItemHomepagePreferenceOptionBinding bind(View view) {
        int id;
        missingId: {
            // The checkbox is searched among the root's children, not the root itself.
            id = R.id.custProfileSetupCheckbox;
            CheckBox custProfileSetupCheckbox = ViewBindings.findChildViewById(view, id);
            if (custProfileSetupCheckbox == null) {
                break missingId;
            }
            return new ListItemHomepagePreferenceOptionBinding((ConstraintLayout) view, custProfileSetupCheckbox);
        }
        // The message ends with the full resource name of the missing id, taken from the root's
        // resources.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
