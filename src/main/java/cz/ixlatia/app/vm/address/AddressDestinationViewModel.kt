package cz.ixlatia.app.vm.address

import androidx.lifecycle.ViewModel
import cz.ixlatia.app.models.Destination
import cz.ixlatia.app.repositories.DestinationRepository
import cz.ixlatia.app.user.cart.CartContext
import cz.ixlatia.app.user.cart.CartRepository
import cz.ixlatia.app.user.cart.DestinationMapper
import cz.ixlatia.domain.common.Optional
import io.reactivex.Observable

/**
 * The cart conflict screen's view of destinations: the cart's current destination, and the
 * repository that sets a new one once the user accepts the conflicts.
 */
class AddressDestinationViewModel(
    val addressRepository: DestinationRepository,
    private val cart: CartRepository
) : ViewModel() {

    /** The cart's destination, empty while the cart has none. */
    @Suppress("UNCHECKED_CAST")
    fun observeDestination(): Observable<Optional<Destination>> =
        (cart.observeCart() as Observable<Optional<CartContext>>).map(DestinationMapper)
}
