/*
 * Binds the setup_address_success layout: a ConstraintLayout with an included app bar, two text
 * views, a RecyclerView of inputs and a confirm button. bind checks the five required children in
 * order and, unlike the nested bindings elsewhere, defers binding the included app bar until all
 * of them are found, building its IncludeForgottenPasswordFpToolbarBinding only while calling the
 * constructor.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.sezamo.app.R;

public final class SetupAddressSuccessBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * A binding of the include_appbar child, not the raw view; created in bind from the view found
     * under that id.
     */
    public final IncludeForgottenPasswordFpToolbarBinding includeAppbar;
    public final TextView formattedAddress;
    public final TextView additionalInfoLabel;
    public final RecyclerView inputsList;
    public final MaterialButton confirm;

    public SetupAddressSuccessBinding(ConstraintLayout rootView, IncludeForgottenPasswordFpToolbarBinding includeAppbar,
            TextView formattedAddress, TextView additionalInfoLabel, RecyclerView inputsList, MaterialButton confirm) {
        this.rootView = rootView;
        this.includeAppbar = includeAppbar;
        this.formattedAddress = formattedAddress;
        this.additionalInfoLabel = additionalInfoLabel;
        this.inputsList = inputsList;
        this.confirm = confirm;
    }

    public static SetupAddressSuccessBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SetupAddressSuccessBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view the layout root; when attachToParent is true
        // the root is added to parent afterwards.
        View view = inflater.inflate(R.layout.setup_address_success, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static SetupAddressSuccessBinding bind(View view) {
        int id;
        missingId: {
            // The include is first found as a plain View so it can be null-checked; its typed
            // binding waits until the end.
            id = R.id.include_appbar;
            View includeAppbar = ViewBindings.findChildViewById(view, id);
            if (includeAppbar == null) {
                break missingId;
            }
            id = R.id.formattedAddress;
            TextView formattedAddress = ViewBindings.findChildViewById(view, id);
            if (formattedAddress == null) {
                break missingId;
            }
            id = R.id.additionalInfoLabel;
            TextView additionalInfoLabel = ViewBindings.findChildViewById(view, id);
            if (additionalInfoLabel == null) {
                break missingId;
            }
            id = R.id.inputsList;
            RecyclerView inputsList = ViewBindings.findChildViewById(view, id);
            if (inputsList == null) {
                break missingId;
            }
            id = R.id.confirm;
            MaterialButton confirm = ViewBindings.findChildViewById(view, id);
            if (confirm == null) {
                break missingId;
            }
            // All five lookups have succeeded by this point, so
            // IncludeForgottenPasswordFpToolbarBinding.bind runs only for a complete layout, and a
            // missing later view such as confirm is reported before the include is ever bound.
            return new SetupAddressSuccessBinding((ConstraintLayout) view,
                    IncludeForgottenPasswordFpToolbarBinding.bind(includeAppbar), formattedAddress,
                    additionalInfoLabel, inputsList, confirm);
        }
        // id names the first absent view; with everything but inputsList present, the message
        // carries the inputsList resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
