/*
 * Builds a new AddressInputViewModel on each call from the DestinationRepository and
 * UserRepository2 defined in the scope. The passed parameters are ignored, and the view model is
 * returned typed as Any.
 */
package cz.ixlatia.app

import cz.ixlatia.app.repositories.DestinationRepository
import cz.ixlatia.app.user.UserRepository2
import cz.ixlatia.app.vm.address.AddressInputViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AddressViewModelFactory2 : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        val destinationRepository = scope.get<DestinationRepository>()
        val userRepository = scope.get<UserRepository2>()
        return AddressInputViewModel(destinationRepository, userRepository)
    }
}
