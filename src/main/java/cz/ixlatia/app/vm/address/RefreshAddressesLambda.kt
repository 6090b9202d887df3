package cz.ixlatia.app.vm.address

import cz.ixlatia.domain.common.Resource

class RefreshAddressesLambda(private val viewModel: AddressViewModel3) : (Resource<*>) -> Unit {

    /**
     * Ignores the resource; re-observes the cart without reloading destinations.
     */
    override fun invoke(t: Resource<*>) {
        viewModel.observeCart(false)
    }
}
