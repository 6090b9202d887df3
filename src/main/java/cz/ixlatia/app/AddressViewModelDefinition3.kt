/*
 * Supplies an AddressViewModel to Koin by resolving its cart and destination repositories from the
 * requesting scope; an instance of this function type serves as the definition body.
 */
package cz.ixlatia.app

import analytics.AnalyticsTracker
import cz.ixlatia.app.repositories.DestinationRepository
import cz.ixlatia.app.user.cart.CartRepository
import cz.ixlatia.app.vm.address.AddressViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Definition value for [cz.ixlatia.app.vm.address.AddressViewModel] */
class AddressViewModelDefinition3: Function2<Scope,ParametersHolder,cz.ixlatia.app.vm.address.AddressViewModel> {
    /**
     * The passed parameters are unused, and a missing repository binding makes scope.get throw.
     */
    override operator fun invoke(scope: Scope, parameterSet: ParametersHolder): cz.ixlatia.app.vm.address.AddressViewModel = 
        AddressViewModel(scope.get<CartRepository>(), scope.get<DestinationRepository>())
}
