/*
 * Koin definition for AddressTokenViewModel that takes three caller-supplied values and adds the
 * DestinationRepository from the scope.
 */
package cz.ixlatia.app

import cz.ixlatia.app.repositories.DestinationRepository
import cz.ixlatia.app.vm.address.AddressTokenViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AddressTokenViewModelFactory : Function2<Scope, ParametersHolder, AddressTokenViewModel> {

    override fun invoke(p1: Scope, p2: ParametersHolder): AddressTokenViewModel {
        // Parameters are read by position, so callers must pass a String, a Long and a Boolean in
        // exactly this order.
        val (restrictionSource: String, cartId: Long, liveSearch: Boolean) = p2
        return AddressTokenViewModel(restrictionSource, cartId, liveSearch, p1.get<DestinationRepository>())
    }

}
