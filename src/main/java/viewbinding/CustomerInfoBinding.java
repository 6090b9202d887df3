/*
 * Builds the editable customer form's binding from views its holder has already found. It passes a
 * subset of them up to EditableCustomerInfoBinding and keeps all of them, plus company-field
 * aliases, as its own fields. The constructor maps fullname, phone and email onto the base's name,
 * phone and email slots, and reuses email as the base's extra-info input. It resolves the
 * extra-info placeholder itself from the root. The object can be handed to code typed on either
 * class, and both see the same view objects.
 */
package viewbinding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.sezamo.app.R;

/**
 * The editable customer info form as its holder builds it; the form's Java helpers read it as
 * EditableCustomerInfoBinding (its extra-info input is the e-mail field, the customer info's third
 * text; the placeholder is looked up here).
 */
public final class CustomerInfoBinding extends EditableCustomerInfoBinding implements ViewBinding {
    public final ConstraintLayout itemView;
    public final TextInputEditText addressCity;
    public final TextInputEditText addressStreet;
    public final TextInputEditText companyEmail;
    public final TextInputLayout companyEmailInputLayout;
    public final TextInputEditText companyName;
    /**
     * Also passed to the base as companyInfoGroup, so both names refer to one Group.
     */
    public final Group costumerCompanyInfoGroup;
    public final TextInputEditText dic;
    public final TextInputLayout dicInputLayout;
    public final TextInputEditText email;
    public final TextInputLayout emailInputLayout;
    public final TextInputEditText fullname;
    public final TextInputEditText ico;
    public final TextInputLayout icoInputLayout;
    public final TextInputEditText phone;
    public final TextInputLayout phoneInputLayout;
    public final TextInputEditText postalCode;
    public final TextInputLayout postalCodeInputLayout;
    public final SaveButtonBinding saveButtonBinding;
    public final MaterialCheckBox useCompanyContact;

    /** The company fields under the names the company-contact check reads (DelegatingHandler). */
    public final TextInputEditText tvCompanyName;
    public final TextInputEditText tvStreet;
    public final TextInputEditText tvCity;
    public final TextInputEditText tvPostalCode;
    public final TextInputEditText tvIco;
    public final TextInputEditText tvDic;
    public final TextInputEditText tvEmail;

    public CustomerInfoBinding(ConstraintLayout itemView, TextInputEditText addressCity, TextInputEditText addressStreet, TextInputEditText companyEmail, TextInputLayout companyEmailInputLayout, TextInputEditText companyName, Group costumerCompanyInfoGroup, TextInputEditText dic, TextInputLayout dicInputLayout, TextInputEditText email, TextInputLayout emailInputLayout, TextInputEditText fullname, TextInputEditText ico, TextInputLayout icoInputLayout, TextInputEditText phone, TextInputLayout phoneInputLayout, TextInputEditText postalCode, TextInputLayout postalCodeInputLayout, SaveButtonBinding saveButtonBinding, MaterialCheckBox useCompanyContact) {
        // The super call must come first, so the placeholder cannot be found by earlier
        // statements; it is looked up inline with the static requireView on itemView. A layout
        // without R.id.extraInfoPlaceholder makes construction throw NullPointerException naming
        // that id.
        super(itemView, fullname, phone, phoneInputLayout, email, emailInputLayout,
                email,
                EditableCustomerInfoBinding.<View>requireView(itemView, R.id.extraInfoPlaceholder),
                costumerCompanyInfoGroup);
        this.itemView = itemView;
        this.addressCity = addressCity;
        this.addressStreet = addressStreet;
        this.companyEmail = companyEmail;
        this.companyEmailInputLayout = companyEmailInputLayout;
        this.companyName = companyName;
        this.costumerCompanyInfoGroup = costumerCompanyInfoGroup;
        this.dic = dic;
        this.dicInputLayout = dicInputLayout;
        // email is kept here and also becomes the base's emailInput and extraInfoInput, so a
        // change to its text is seen through all three fields.
        this.email = email;
        this.emailInputLayout = emailInputLayout;
        this.fullname = fullname;
        this.ico = ico;
        this.icoInputLayout = icoInputLayout;
        this.phone = phone;
        this.phoneInputLayout = phoneInputLayout;
        this.postalCode = postalCode;
        this.postalCodeInputLayout = postalCodeInputLayout;
        this.saveButtonBinding = saveButtonBinding;
        this.useCompanyContact = useCompanyContact;
        // Each tv field is the same instance as its plain-named field above (for example tvStreet
        // is addressStreet and tvEmail is companyEmail), so a write through either name reaches
        // one view.
        this.tvCompanyName = companyName;
        this.tvStreet = addressStreet;
        this.tvCity = addressCity;
        this.tvPostalCode = postalCode;
        this.tvIco = ico;
        this.tvDic = dic;
        this.tvEmail = companyEmail;
    }

    @Override
    public View getRoot() {
        return itemView;
    }
}
