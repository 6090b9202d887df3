/*
 * Rx consumer dispatched by a type code, with the holder cast to the matching class. Type 0 treats
 * the value as an email-validity Boolean for a customer info section and sets or clears the email
 * field error. Any other type treats the value as a tab position for an expanded delivery time
 * holder and selects that tab, or falls back to the first one.
 */
package cz.ixlatia.app.ui.order;

import com.google.android.material.tabs.TabLayout;
import com.sezamo.app.R;

import viewbinding.DeliveryTimeBinding;
import viewbinding.EditableCustomerInfoBinding;

public final class FieldErrorConsumer implements io.reactivex.functions.Consumer<Object> {

    public final int type;
    public final ExpandedSectionBase holder;

    public FieldErrorConsumer(ExpandedSectionBase holder, int type) {
        this.type = type;
        this.holder = holder;
    }

    @Override
    public final void accept(Object o) {
        switch (type) {
            case 0: {
                CustomerInfoSection.EditableCustomerInfoSection customerInfoHolder = (CustomerInfoSection.EditableCustomerInfoSection) holder;
                Boolean ok = (Boolean) o;
                EditableCustomerInfoBinding binding = customerInfoHolder.viewBinding;
                // Only invalid text that is non-empty is flagged; ok=false with an empty email
                // clears the error.
                if (!ok && !android.text.TextUtils.isEmpty(binding.emailInput.getText())) {
                    binding.emailLayout.setError(customerInfoHolder.getContext().getString(R.string.error_invalid_email));
                } else {
                    binding.emailLayout.setError(null);
                }
                break;
            }
            default: {
                DeliveryTimeHolder.ExpandedDeliveryTimeHolder deliveryTimeExpandedHolder = (DeliveryTimeHolder.ExpandedDeliveryTimeHolder) holder;
                Integer pos = (Integer) o;
                DeliveryTimeBinding binding = deliveryTimeExpandedHolder.binding;
                TabLayout.Tab tab = null;
                // A negative position skips the lookup, and getTabAt returns null for an index
                // past the last tab; both cases lead to the fallback below.
                if (pos >= 0) {
                    tab = binding.tabLayout.getTabAt(pos);
                }
                // The fallback applies only when no tab is selected yet, so an existing selection
                // is kept. For example, pos=-1 with tab 2 selected changes nothing, while pos=-1
                // with no selection picks tab 0.
                if (tab == null && binding.tabLayout.getTabCount() > 0 && binding.tabLayout.getSelectedTabPosition() == -1) {
                    tab = binding.tabLayout.getTabAt(0);
                }
                if (tab != null) {
                    tab.select();
                }
                break;
            }
        }
    }
}
