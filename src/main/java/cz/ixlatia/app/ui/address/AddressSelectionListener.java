package cz.ixlatia.app.ui.address;

import cz.ixlatia.app.models.AutoCompleteAddressV2;

/**
 * The locate-me row and a chosen suggestion are reported through separate callbacks, and only
 * selection carries an address.
 */
public interface AddressSelectionListener {
    void onUseAddressCurrentLocationClick();

    void onAddressSelected(AutoCompleteAddressV2 address);
}
