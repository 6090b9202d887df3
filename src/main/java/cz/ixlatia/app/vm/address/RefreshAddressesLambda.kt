package cz.ixlatia.app.vm.address

import cz.ixlatia.domain.common.Resource

class RefreshAddressesLambda(private val viewModel: AddressListViewModel) : (Resource<*>) -> Unit {

    /**
     * Ignores the resource; re-observes the cart and reloads the destinations, so a deleted one
     * leaves the list.
     */
    override fun invoke(t: Resource<*>) {
        viewModel.observeCart(false)
        viewModel.loadDestinations()
    }
}
