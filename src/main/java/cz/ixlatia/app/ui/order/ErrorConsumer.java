/*
 * Rx consumer whose behaviour is chosen by the type code given at construction, with the holder
 * cast to the matching class. Type 0 takes a phone-validity Boolean for a customer info section
 * and sets or clears the phone field error. Any other type takes a Throwable for an expanded
 * delivery time holder, may select the first tab, and logs the error.
 */
package cz.ixlatia.app.ui.order;

import com.google.android.material.tabs.TabLayout;
import com.sezamo.app.R;

import px.ErrorLogger;
import viewbinding.DeliveryTimeBinding;
import viewbinding.EditableCustomerInfoBinding;

public final class ErrorConsumer implements io.reactivex.functions.Consumer<Object> {

    public final int type;
    public final ExpandedSectionBase holder;

    public ErrorConsumer(ExpandedSectionBase holder, int type) {
        this.type = type;
        this.holder = holder;
    }

    @Override
    public final void accept(Object o) {
        // The holder's class must match the type code; a mismatched pair throws ClassCastException
        // on the first value.
        switch (type) {
            case 0: {
                CustomerInfoSection.EditableCustomerInfoSection customerInfoHolder = (CustomerInfoSection.EditableCustomerInfoSection) holder;
                Boolean ok = (Boolean) o;
                EditableCustomerInfoBinding binding = customerInfoHolder.viewBinding;
                // The error appears only for invalid input that is also non-empty. For example,
                // ok=false with an empty field clears the error instead. A null Boolean would
                // throw on unboxing.
                if (!ok && !android.text.TextUtils.isEmpty(binding.phoneInput.getText())) {
                    binding.phoneLayout.setError(customerInfoHolder.getContext().getString(R.string.error_invalid_phone));
                } else {
                    binding.phoneLayout.setError(null);
                }
                break;
            }
            default: {
                DeliveryTimeHolder.ExpandedDeliveryTimeHolder deliveryTimeExpandedHolder = (DeliveryTimeHolder.ExpandedDeliveryTimeHolder) holder;
                Throwable throwable = (Throwable) o;
                DeliveryTimeBinding binding = deliveryTimeExpandedHolder.binding;
                // The first tab is selected only when tabs exist and one is already selected, that
                // is, the position is not -1.
                if (binding.tabLayout.getTabCount() > 0 && binding.tabLayout.getSelectedTabPosition() != -1) {
                    TabLayout.Tab tab = binding.tabLayout.getTabAt(0);
                    tab.select();
                }
                // The error is logged in both cases, whether or not a tab was selected.
                ErrorLogger.INSTANCE.log(throwable);
                break;
            }
        }
    }
}
