/*
 * Koin factory building a DestinationViewModel from two dependencies resolved in the scope.
 */
package cz.ixlatia.app

import cz.ixlatia.app.vm.address.DestinationViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AddressSelectionViewModelDefinition : Function2<Scope, ParametersHolder, DestinationViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): DestinationViewModel {
        // Each argument is resolved by its constructor parameter type, and the parameters holder
        // is not read.
        return DestinationViewModel(
            repository = p1.get(),
            userDataCache = p1.get()
        )
    }
}
