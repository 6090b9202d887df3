/*
 * Koin definition that builds an AddressViewModel. Both of its constructor arguments are resolved
 * from the scope by the types the constructor declares.
 */
package cz.ixlatia.app

import cz.ixlatia.app.vm.address.AddressViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AddressViewModelDefinition : Function2<Scope, ParametersHolder, AddressViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): AddressViewModel {
        return AddressViewModel(p1.get(), p1.get())
    }

}
