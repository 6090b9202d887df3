/*
 * Inflates and binds the help actions layout, exposing a phone description text and a second
 * description view typed only as View. Both inflate overloads end in bind, which finds the two
 * children in order and throws NullPointerException naming the first absent id.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.sezamo.app.R;

public final class HelpActionsBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView userProfilePhoneDescription;
    /**
     * Typed as plain View, so callers must cast it before using any TextView or other specific
     * methods.
     */
    public final View userProfileWhatsAppDesc;

    public HelpActionsBinding(ConstraintLayout rootView, TextView userProfilePhoneDescription, View userProfileWhatsAppDesc) {
        this.rootView = rootView;
        this.userProfilePhoneDescription = userProfilePhoneDescription;
        this.userProfileWhatsAppDesc = userProfileWhatsAppDesc;
    }

    public static HelpActionsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HelpActionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached. With attachToParent true the view is added to parent
        // afterward, so parent must be non-null in that case.
        View view = inflater.inflate(R.layout.help_actions, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static HelpActionsBinding bind(View view) {
        int id;
        missingId: {
            id = R.id.userProfilePhoneDescription;
            TextView userProfilePhoneDescription = ViewBindings.findChildViewById(view, id);
            if (userProfilePhoneDescription == null) {
                break missingId;
            }
            id = R.id.userProfileWhatsAppDesc;
            View userProfileWhatsAppDesc = ViewBindings.findChildViewById(view, id);
            if (userProfileWhatsAppDesc == null) {
                break missingId;
            }
            return new HelpActionsBinding((ConstraintLayout) view, userProfilePhoneDescription, userProfileWhatsAppDesc);
        }
        // Reached only by a break, and id is then the last id tried. For example, if the phone
        // text was found but the second view was not, the message names the second view's id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
