/*
 * ViewModel that holds a token, an expiry value, an enabled flag and a DestinationRepository, all
 * fixed at construction. It adds no behaviour beyond what BaseViewModel provides.
 */
package cz.ixlatia.app.vm.address;

import cz.ixlatia.app.repositories.DestinationRepository;
import cz.ixlatia.framework.base.BaseViewModel;

public final class AddressTokenViewModel extends BaseViewModel {

    public final DestinationRepository repository;
    public final String token;
    public final long expiry;
    public final boolean enabled;

    public AddressTokenViewModel(String token, long expiry, boolean enabled, DestinationRepository repository) {
        super();
        this.token = token;
        this.expiry = expiry;
        this.enabled = enabled;
        this.repository = repository;
    }
}
