/*
 * Binds the authentication screen layout, screen_auth_dashboard, from its ConstraintLayout root.
 * inflate builds the tree and passes the root to bind. bind finds eleven required children by id
 * in a fixed order, binds the two included forms through AuthFormBinding.bind, and hands
 * everything to the constructor. The two forms are separate AuthFormBinding objects over separate
 * included views, so reading fields on one never touches the other.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.sezamo.app.R;

/**
 * The login and registration screen; form is the login form (includeLoginInput) and
 * registrationForm the registration form (includeRegisterInput).
 */
public final class AuthDashboardBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final Toolbar toolbar;
    public final TextView screenTitle;
    public final TextView authQuestion;
    public final TextView authOption;
    /**
     * Both included forms share the AuthFormBinding type. Which one is login and which is
     * registration depends only on the include id each was found under.
     */
    public final AuthFormBinding includeLoginInput;
    public final AuthFormBinding includeRegisterInput;
    public final AuthFormBinding form;
    public final AuthFormBinding registrationForm;
    public final CheckBox promotionCheckbox;
    public final TextView regLicenceAgreementLink;
    /**
     * A ConstraintLayout Group, which lets the separator's referenced views be shown or hidden
     * together through one visibility call.
     */
    public final Group separatorGroup;
    public final MaterialButton dashFbLogin;
    public final MaterialButton dashGoogleLogin;

    /**
     * Takes twelve arguments but fills fourteen fields. form and registrationForm are never passed
     * in; they are set to the same objects as the two include arguments.
     */
    public AuthDashboardBinding(ConstraintLayout rootView, Toolbar toolbar, TextView screenTitle, TextView authQuestion, TextView authOption, AuthFormBinding includeLoginInput, AuthFormBinding includeRegisterInput, CheckBox promotionCheckbox, TextView regLicenceAgreementLink, Group separatorGroup, MaterialButton dashFbLogin, MaterialButton dashGoogleLogin) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.screenTitle = screenTitle;
        this.authQuestion = authQuestion;
        this.authOption = authOption;
        this.includeLoginInput = includeLoginInput;
        this.includeRegisterInput = includeRegisterInput;
        this.form = includeLoginInput;
        this.registrationForm = includeRegisterInput;
        this.promotionCheckbox = promotionCheckbox;
        this.regLicenceAgreementLink = regLicenceAgreementLink;
        this.separatorGroup = separatorGroup;
        this.dashFbLogin = dashFbLogin;
        this.dashGoogleLogin = dashGoogleLogin;
    }

    public static AuthDashboardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AuthDashboardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passes attach as false so the inflater returns the screen root rather than the parent;
        // the parent still provides layout parameters. addView attaches the root when asked, and
        // the parent must then be non-null.
        View view = inflater.inflate(R.layout.screen_auth_dashboard, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static AuthDashboardBinding bind(View view) {
        int id;
        // Any failed lookup breaks out of the labelled block to the single throw below. id always
        // holds the id just tried, so the message names the first missing view. For example, it
        // names promotionCheckbox when every view before it was found.
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(view, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.screenTitle;
            TextView screenTitle = ViewBindings.findChildViewById(view, id);
            if (screenTitle == null) {
                break missingId;
            }
            id = R.id.authQuestion;
            TextView authQuestion = ViewBindings.findChildViewById(view, id);
            if (authQuestion == null) {
                break missingId;
            }
            id = R.id.authOption;
            TextView authOption = ViewBindings.findChildViewById(view, id);
            if (authOption == null) {
                break missingId;
            }
            id = R.id.includeLoginInput;
            View includeLoginInput_ = ViewBindings.findChildViewById(view, id);
            if (includeLoginInput_ == null) {
                break missingId;
            }
            // The include is found as a plain View and then bound with AuthFormBinding.bind. That
            // call checks the form's own children and throws its own exception if one is missing,
            // before the register include is even looked up.
            AuthFormBinding includeLoginInput = AuthFormBinding.bind(includeLoginInput_);
            id = R.id.includeRegisterInput;
            View includeRegisterInput_ = ViewBindings.findChildViewById(view, id);
            if (includeRegisterInput_ == null) {
                break missingId;
            }
            AuthFormBinding includeRegisterInput = AuthFormBinding.bind(includeRegisterInput_);
            id = R.id.promotionCheckbox;
            CheckBox promotionCheckbox = ViewBindings.findChildViewById(view, id);
            if (promotionCheckbox == null) {
                break missingId;
            }
            id = R.id.regLicenceAgreementLink;
            TextView regLicenceAgreementLink = ViewBindings.findChildViewById(view, id);
            if (regLicenceAgreementLink == null) {
                break missingId;
            }
            id = R.id.separatorGroup;
            Group separatorGroup = ViewBindings.findChildViewById(view, id);
            if (separatorGroup == null) {
                break missingId;
            }
            id = R.id.dashFbLogin;
            MaterialButton dashFbLogin = ViewBindings.findChildViewById(view, id);
            if (dashFbLogin == null) {
                break missingId;
            }
            id = R.id.dashGoogleLogin;
            MaterialButton dashGoogleLogin = ViewBindings.findChildViewById(view, id);
            if (dashGoogleLogin == null) {
                break missingId;
            }
            // The root is cast to ConstraintLayout, so the layout's root must be of that type.
            return new AuthDashboardBinding((ConstraintLayout) view, toolbar, screenTitle, authQuestion, authOption, includeLoginInput, includeRegisterInput, promotionCheckbox, regLicenceAgreementLink, separatorGroup, dashFbLogin, dashGoogleLogin);
        }
        // Reached only through a break; getResourceName turns the id into its resource name for
        // the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
