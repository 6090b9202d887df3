package cz.ixlatia.app.ui.profile;

/**
 * A single entry point for refreshing whatever implements it.
 */
public interface AddressRowListener {
    void onAddressClick();
}
