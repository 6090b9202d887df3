package cz.ixlatia.app.ui.address;

import cz.ixlatia.app.models.AutoCompleteAddressV2;

/**
 * Dismissal and selection are reported through separate callbacks, and only selection carries an
 * address.
 */
public interface AddressSelectionListener {
    void onDismissed();

    void onAddressSelected(AutoCompleteAddressV2 address);
}
