package cz.ixlatia.app.ui.order;

import android.view.View;

import androidx.lifecycle.Observer;

import cz.ixlatia.domain.common.Optional;
import app.order.options.CustomerInfo;
import viewbinding.EditableCustomerInfoBinding;

/**
 * Fills the editable customer info fields. The value is stored on the section first because the
 * later reads go through section.customerInfo.
 */
public final class AddressInfoObserver implements Observer {
    public final CustomerInfoSection.EditableCustomerInfoSection section;

    public AddressInfoObserver(CustomerInfoSection.EditableCustomerInfoSection section) {
        this.section = section;
    }

    @Override
    public final void onChanged(Object value) {
        Optional optional = (Optional) value;
        CustomerInfo customerInfo = (CustomerInfo) optional.get();
        section.customerInfo = customerInfo;
        int placeholderVisibility = View.VISIBLE;
        EditableCustomerInfoBinding binding = section.viewBinding;
        // A null customer clears all three inputs and binds the optional info as disabled.
        if (customerInfo == null) {
            binding.nameInput.setText(null);
            binding.phoneInput.setText(null);
            binding.extraInfoInput.setText(null);
            section.bindOptionalInfo(null, false);
        } else {
            binding.nameInput.setText(customerInfo.name);
            binding.phoneInput.setText(section.customerInfo.phone);
            binding.extraInfoInput.setText(section.customerInfo.extraInfo);
            CustomerInfo current = section.customerInfo;
            section.bindOptionalInfo(current.optionalInfo, current.optionalInfoEnabled);
        }
        View placeholder = binding.extraInfoPlaceholder;
        CustomerInfo current = section.customerInfo;
        // The placeholder is only shown while there is no extra info text
        if (current != null) {
            String extraInfo = current.extraInfo;
            // An empty string counts as no extra info, so the placeholder stays visible for it.
            if (extraInfo != null && extraInfo.length() != 0) {
                placeholderVisibility = View.GONE;
            }
        }
        placeholder.setVisibility(placeholderVisibility);
    }

}
