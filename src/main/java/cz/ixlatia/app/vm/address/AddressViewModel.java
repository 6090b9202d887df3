/*
 * ViewModel that only holds the cart and destination repositories passed to its constructor,
 * exposed as public final fields.
 */
package cz.ixlatia.app.vm.address;

import androidx.lifecycle.ViewModel;

import cz.ixlatia.app.repositories.DestinationRepository;
import cz.ixlatia.app.user.cart.CartRepository;

public final class AddressViewModel extends ViewModel {

    public final CartRepository cart;
    public final DestinationRepository repository;

    public AddressViewModel(CartRepository cart, DestinationRepository repository) {
        this.cart = cart;
        this.repository = repository;
    }
}
