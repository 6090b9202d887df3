/*
 * Carries the customer form's views under generic names, so helper code needs only this type while
 * CustomerInfoBinding supplies the views from its own layout. Every field is final and set once in
 * the constructor. The @NonNull annotations state that none may be null, and requireView enforces
 * this for the lookups it performs. requireView is static and package-private, so a subclass can
 * call it inside its super arguments.
 */
package viewbinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The editable customer info form (component_order_customer_info_expanded) under the names its
 * Java helpers read it by (AddressInfoObserver, CheckedVisibilityListener, ErrorConsumer,
 * FieldErrorConsumer). The form's holder builds it as CustomerInfoBinding, which extends this.
 */
public class EditableCustomerInfoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextInputEditText nameInput;
    @NonNull
    public final TextInputEditText phoneInput;
    @NonNull
    public final TextInputLayout phoneLayout;
    @NonNull
    public final TextInputEditText emailInput;
    @NonNull
    public final TextInputLayout emailLayout;
    /**
     * This may be the same view as emailInput; CustomerInfoBinding passes its email field for
     * both.
     */
    @NonNull
    public final TextInputEditText extraInfoInput;
    @NonNull
    public final View extraInfoPlaceholder;
    @NonNull
    public final Group companyInfoGroup;

    public EditableCustomerInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextInputEditText nameInput,
            @NonNull TextInputEditText phoneInput, @NonNull TextInputLayout phoneLayout,
            @NonNull TextInputEditText emailInput, @NonNull TextInputLayout emailLayout,
            @NonNull TextInputEditText extraInfoInput, @NonNull View extraInfoPlaceholder,
            @NonNull Group companyInfoGroup) {
        this.rootView = rootView;
        this.nameInput = nameInput;
        this.phoneInput = phoneInput;
        this.phoneLayout = phoneLayout;
        this.emailInput = emailInput;
        this.emailLayout = emailLayout;
        this.extraInfoInput = extraInfoInput;
        this.extraInfoPlaceholder = extraInfoPlaceholder;
        this.companyInfoGroup = companyInfoGroup;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /** Finds a required view of the form, failing as bind(View) does when it is missing. */
    @NonNull
    static <T extends View> T requireView(@NonNull View rootView, int id) {
        // findViewById searches the whole tree under rootView, and the generic result lets the
        // caller choose T. A view of another type then fails with ClassCastException where the
        // caller assigns the result, not on this line.
        T view = rootView.findViewById(id);
        if (view == null) {
            // The message carries the id's resource name rather than its integer value, so a
            // missing extraInfoPlaceholder is reported by name.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
