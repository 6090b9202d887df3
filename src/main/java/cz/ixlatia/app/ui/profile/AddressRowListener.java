package cz.ixlatia.app.ui.profile;

/**
 * Called when the address row is tapped.
 */
public interface AddressRowListener {
    void onAddressClick();
}
