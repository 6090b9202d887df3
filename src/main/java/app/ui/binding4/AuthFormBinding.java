/*
 * Binds one copy of the include_auth_form layout: name, username and password inputs with their
 * TextInputLayout boxes, a password strength bar, a submit button and the forgotten-password link.
 * bind finds all nine children by id in order and fails on the first absent one. The constructor
 * then stores them and fills the role-named fields, which are extra names for the same view
 * objects, not separate views. The same class serves both the login and the registration include,
 * so every field exists on both copies.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.sezamo.app.R;

/**
 * The auth screen's form, included once for login and once for registration: the login form's
 * fields are read as loginMailEdit (the username input), loginPassEdit and loginSubmit, the
 * registration form's as registerNameEdit (the full name input), registerMailEdit,
 * registerPassEdit and buttonRegister. The forgotten-password link reads the login input as
 * loginMail and its box as loginMailInput (the view shared with the next screen).
 */
public final class AuthFormBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextInputLayout fullNameLayout;
    public final TextInputEditText fullNameInput;
    public final TextInputLayout usernameLayout;
    public final TextInputEditText usernameInput;
    public final TextInputLayout passwordLayout;
    public final TextInputEditText passwordInput;
    public final ProgressBar passwordStrengthProgress;
    public final MaterialButton submitButton;
    public final TextView loginForgottenPassword;
    public final TextInputEditText loginMailEdit;
    public final TextInputEditText loginPassEdit;
    public final MaterialButton loginSubmit;
    public final TextInputEditText registerNameEdit;
    public final TextInputEditText registerMailEdit;
    public final TextInputEditText registerPassEdit;
    public final MaterialButton buttonRegister;
    public final TextInputEditText loginMail;
    public final TextInputLayout loginMailInput;

    /**
     * Ten arguments fill ten fields directly, and the remaining nine fields are aliases assigned
     * from them. For example, loginMailEdit, registerMailEdit and loginMail are all the same
     * object as usernameInput, so text set through one name shows through all of them.
     */
    public AuthFormBinding(LinearLayout rootView, TextInputLayout fullNameLayout, TextInputEditText fullNameInput, TextInputLayout usernameLayout, TextInputEditText usernameInput, TextInputLayout passwordLayout, TextInputEditText passwordInput, ProgressBar passwordStrengthProgress, MaterialButton submitButton, TextView loginForgottenPassword) {
        this.rootView = rootView;
        this.fullNameLayout = fullNameLayout;
        this.fullNameInput = fullNameInput;
        this.usernameLayout = usernameLayout;
        this.usernameInput = usernameInput;
        this.passwordLayout = passwordLayout;
        this.passwordInput = passwordInput;
        this.passwordStrengthProgress = passwordStrengthProgress;
        this.submitButton = submitButton;
        this.loginForgottenPassword = loginForgottenPassword;
        // No alias is chosen per form. loginSubmit and buttonRegister both equal submitButton on
        // either copy, so the alias used does not tell which form a view came from; only the
        // binding it is read from does.
        this.loginMailEdit = usernameInput;
        this.loginPassEdit = passwordInput;
        this.loginSubmit = submitButton;
        this.registerNameEdit = fullNameInput;
        this.registerMailEdit = usernameInput;
        this.registerPassEdit = passwordInput;
        this.buttonRegister = submitButton;
        // loginMailInput is a layout, not an edit text: it aliases usernameLayout, so error text
        // or hints set on it appear on the username box.
        this.loginMail = usernameInput;
        this.loginMailInput = usernameLayout;
    }

    public static AuthFormBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AuthFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is false so the inflater returns the form's root for bind, not the parent.
        // addView attaches it when asked and needs a non-null parent then.
        View view = inflater.inflate(R.layout.include_auth_form, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static AuthFormBinding bind(View view) {
        int id;
        // id is set before each lookup, so a break leaves it at the first missing child. For
        // example, if passwordInput is absent, the message names passwordInput and the later
        // lookups never run.
        missingId: {
            id = R.id.fullNameLayout;
            TextInputLayout fullNameLayout = ViewBindings.findChildViewById(view, id);
            if (fullNameLayout == null) {
                break missingId;
            }
            id = R.id.fullNameInput;
            TextInputEditText fullNameInput = ViewBindings.findChildViewById(view, id);
            if (fullNameInput == null) {
                break missingId;
            }
            id = R.id.usernameLayout;
            TextInputLayout usernameLayout = ViewBindings.findChildViewById(view, id);
            if (usernameLayout == null) {
                break missingId;
            }
            id = R.id.usernameInput;
            TextInputEditText usernameInput = ViewBindings.findChildViewById(view, id);
            if (usernameInput == null) {
                break missingId;
            }
            id = R.id.passwordLayout;
            TextInputLayout passwordLayout = ViewBindings.findChildViewById(view, id);
            if (passwordLayout == null) {
                break missingId;
            }
            id = R.id.passwordInput;
            TextInputEditText passwordInput = ViewBindings.findChildViewById(view, id);
            if (passwordInput == null) {
                break missingId;
            }
            id = R.id.passwordStrengthProgress;
            ProgressBar passwordStrengthProgress = ViewBindings.findChildViewById(view, id);
            if (passwordStrengthProgress == null) {
                break missingId;
            }
            id = R.id.submitButton;
            MaterialButton submitButton = ViewBindings.findChildViewById(view, id);
            if (submitButton == null) {
                break missingId;
            }
            id = R.id.loginForgottenPassword;
            TextView loginForgottenPassword = ViewBindings.findChildViewById(view, id);
            if (loginForgottenPassword == null) {
                break missingId;
            }
            // The cast means the layout's root, or the included view passed in by
            // AuthDashboardBinding, must be a LinearLayout.
            return new AuthFormBinding((LinearLayout) view, fullNameLayout, fullNameInput, usernameLayout, usernameInput, passwordLayout, passwordInput, passwordStrengthProgress, submitButton, loginForgottenPassword);
        }
        // The NullPointerException carries the missing id's resource name, resolved through the
        // view's resources.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
