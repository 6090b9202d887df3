/*
 * Inflates the setup-address-failed layout and keeps its root plus the address text view. Unlike
 * the id-checking bindings, bind only casts the view, and the constructor finds the address child
 * itself. No missing-view exception is thrown here.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.sezamo.app.R;

public final class SetupAddressFailedBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /** The address that could not be served, as the demand request sends it. */
    public final TextView address;

    public SetupAddressFailedBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
        // Found through the root's own findViewById during construction. The constructor is the
        // only one, so every path that builds this binding, bind included, sets address this way.
        this.address = rootView.findViewById(R.id.address);
    }

    public static SetupAddressFailedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SetupAddressFailedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.setup_address_failed, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static SetupAddressFailedBinding bind(View view) {
        return new SetupAddressFailedBinding((ConstraintLayout) view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
