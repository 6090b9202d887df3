/*
 * Holds the failed-address setup screen's views: an email input and its layout, a gdpr text, send,
 * go-back and go-to-delivery-points buttons, and the included app bar as a nested ToolbarBinding.
 * All are passed to the constructor, since nothing here inflates or looks them up. getRoot returns
 * the root ConstraintLayout.
 */
package viewbinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import app.ui.binding4.ToolbarBinding;

public final class ScreenSetupAddressFailedBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextInputEditText emailInput;
    public final TextInputLayout emailInputLayout;
    public final AppCompatTextView gdpr;
    public final MaterialButton goBack;
    public final MaterialButton goToDeliveryPoints;
    /**
     * A nested binding for the included app bar, so its toolbar is reached through that object's
     * own fields.
     */
    public final ToolbarBinding includeAppbar;
    public final MaterialButton send;

    public ScreenSetupAddressFailedBinding(ConstraintLayout root, TextInputEditText emailInput, TextInputLayout emailInputLayout, AppCompatTextView gdpr, MaterialButton goBack, MaterialButton goToDeliveryPoints, ToolbarBinding includeAppbar, MaterialButton send) {
        this.root = root;
        this.emailInput = emailInput;
        this.emailInputLayout = emailInputLayout;
        this.gdpr = gdpr;
        this.goBack = goBack;
        this.goToDeliveryPoints = goToDeliveryPoints;
        this.includeAppbar = includeAppbar;
        this.send = send;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
