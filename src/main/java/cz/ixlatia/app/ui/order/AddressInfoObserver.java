/*
 * Pushes customer details arriving from LiveData into the editable customer info form. It stores
 * the unwrapped value on the section, then fills the name, phone and extra-info inputs. It passes
 * the company details and the use-company flag to the section's showInfo. Last, it sets whether
 * the extra-info placeholder is visible. Empty data clears all three inputs and calls
 * showInfo(null, false).
 */
package cz.ixlatia.app.ui.order;

import android.view.View;

import androidx.lifecycle.Observer;

import cz.ixlatia.domain.common.Optional;
import app.order.options.CustomerInfoData;
import viewbinding.EditableCustomerInfoBinding;

public final class AddressInfoObserver implements Observer {
    public final CustomerInfoSection.EditableCustomerInfoSection section;

    public AddressInfoObserver(CustomerInfoSection.EditableCustomerInfoSection section) {
        this.section = section;
    }

    @Override
    public final void onChanged(Object value) {
        Optional optional = (Optional) value;
        CustomerInfoData customerInfo = (CustomerInfoData) optional.get();
        // The value is stored on the section before any input is filled, and the steps below read
        // section.customerInfo back rather than the local.
        section.customerInfo = customerInfo;
        // Starts as VISIBLE and drops to GONE only below. For example, null data or an empty email
        // string keeps it VISIBLE, while "a@b" hides it.
        int placeholderVisibility = View.VISIBLE;
        EditableCustomerInfoBinding binding = section.viewBinding;
        // Null data resets every input, so values from an earlier customer are not left on screen.
        if (customerInfo == null) {
            binding.nameInput.setText(null);
            binding.phoneInput.setText(null);
            binding.extraInfoInput.setText(null);
            section.showInfo(null, false);
        } else {
            binding.nameInput.setText(customerInfo.getName());
            binding.phoneInput.setText(section.customerInfo.getPhone());
            binding.extraInfoInput.setText(section.customerInfo.getEmail());
            CustomerInfoData current = section.customerInfo;
            // Company details and the use-company flag are always handed over together.
            section.showInfo(current.getCompanyInfo(), current.getUseCompanyInfo());
        }
        View placeholder = binding.extraInfoPlaceholder;
        CustomerInfoData current = section.customerInfo;
        // The placeholder is only shown while there is no extra info text
        if (current != null) {
            String extraInfo = current.getEmail();
            if (extraInfo != null && extraInfo.length() != 0) {
                placeholderVisibility = View.GONE;
            }
        }
        placeholder.setVisibility(placeholderVisibility);
    }

}
