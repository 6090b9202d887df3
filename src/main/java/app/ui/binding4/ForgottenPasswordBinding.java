/*
 * Binds the forgotten-password screen. inflate builds R.layout.forgotten_password, and bind looks
 * up four children in turn, wrapping the included toolbar in its own binding as soon as it is
 * found. The first missing child stops the search with a NullPointerException naming its id's
 * resource.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputLayout;
import com.sezamo.app.R;

public final class ForgottenPasswordBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView fpUsername;
    public final IncludeForgottenPasswordFpToolbarBinding fpToolbar;
    public final View fpSubmit;
    public final TextInputLayout fpUsernameInput;

    public ForgottenPasswordBinding(ConstraintLayout rootView, TextView fpUsername, IncludeForgottenPasswordFpToolbarBinding fpToolbar, View fpSubmit, TextInputLayout fpUsernameInput) {
        this.rootView = rootView;
        this.fpUsername = fpUsername;
        this.fpToolbar = fpToolbar;
        this.fpSubmit = fpSubmit;
        this.fpUsernameInput = fpUsernameInput;
    }

    public static ForgottenPasswordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ForgottenPasswordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so bind gets the layout's own root. When attachToParent
        // is true, parent must be non-null for addView.
        View view = inflater.inflate(R.layout.forgotten_password, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ForgottenPasswordBinding bind(View view) {
        int id;
        missingId: {
            id = R.id.fpUsername;
            TextView fpUsername = ViewBindings.findChildViewById(view, id);
            if (fpUsername == null) {
                break missingId;
            }
            id = R.id.fpToolbar;
            // The include's root is fetched as a plain View and handed to
            // IncludeForgottenPasswordFpToolbarBinding.bind, which is called before fpSubmit and
            // fpUsernameInput are checked.
            View fpToolbar_ = ViewBindings.findChildViewById(view, id);
            if (fpToolbar_ == null) {
                break missingId;
            }
            IncludeForgottenPasswordFpToolbarBinding fpToolbar = IncludeForgottenPasswordFpToolbarBinding.bind(fpToolbar_);
            id = R.id.fpSubmit;
            // fpSubmit is kept as a plain View, so any widget type can carry this id; callers get
            // only View methods unless they cast.
            View fpSubmit = ViewBindings.findChildViewById(view, id);
            if (fpSubmit == null) {
                break missingId;
            }
            id = R.id.fpUsernameInput;
            TextInputLayout fpUsernameInput = ViewBindings.findChildViewById(view, id);
            if (fpUsernameInput == null) {
                break missingId;
            }
            // Casts the root, so a root that is not a ConstraintLayout throws ClassCastException.
            return new ForgottenPasswordBinding((ConstraintLayout) view, fpUsername, fpToolbar, fpSubmit, fpUsernameInput);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
