/*
 * Binds the online vouchers success layout. inflate builds the view tree and hands it to bind,
 * which finds the subtitle and button children and throws if either is missing. The binding then
 * keeps the root and both views as fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.sezamo.app.R;

public final class OnlineVouchersSuccessBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView subtitle;
    public final MaterialButton button;

    public OnlineVouchersSuccessBinding(ConstraintLayout rootView, TextView subtitle, MaterialButton button) {
        this.rootView = rootView;
        this.subtitle = subtitle;
        this.button = button;
    }

    public static OnlineVouchersSuccessBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated unattached and added to parent only when asked, so parent must not be
     * null when attachToParent is true.
     */
    public static OnlineVouchersSuccessBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.online_vouchers_success, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static OnlineVouchersSuccessBinding bind(View view) {
        int id;
        // Leaving the labelled block early keeps in id the first view id that was not found, so
        // the thrown message names that child.
        missingId: {
            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(view, id);
            if (subtitle == null) {
                break missingId;
            }
            id = R.id.button;
            MaterialButton button = ViewBindings.findChildViewById(view, id);
            if (button == null) {
                break missingId;
            }
            // The cast assumes the layout's root is a ConstraintLayout.
            return new OnlineVouchersSuccessBinding((ConstraintLayout) view, subtitle, button);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
