/*
 * Holds a guest-login dialog's title, description, guideline and two buttons, loginAsGuest and
 * signup, together with their ConstraintLayout root. The caller passes all of them to the
 * constructor.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

public final class DialogGuestLoginBinding implements ViewBinding {
    public final TextView guestLoginDialogDesc;
    public final TextView guestLoginDialogTitle;
    public final ConstraintLayout root;
    public final Guideline guestLoginGuideStart;
    public final MaterialButton loginAsGuest;
    public final MaterialButton signup;

    /**
     * The root is the third parameter, not the first as in most bindings here, so check the
     * argument order carefully when constructing this binding.
     */
    public DialogGuestLoginBinding(TextView guestLoginDialogDesc, TextView guestLoginDialogTitle, ConstraintLayout root, Guideline guestLoginGuideStart, MaterialButton loginAsGuest, MaterialButton signup) {
        this.guestLoginDialogDesc = guestLoginDialogDesc;
        this.guestLoginDialogTitle = guestLoginDialogTitle;
        this.root = root;
        this.guestLoginGuideStart = guestLoginGuideStart;
        this.loginAsGuest = loginAsGuest;
        this.signup = signup;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
