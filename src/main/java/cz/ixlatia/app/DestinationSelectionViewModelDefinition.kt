/*
 * Koin factory for DestinationSelectionViewModel, whose constructor takes no arguments.
 */
package cz.ixlatia.app

import cz.ixlatia.app.vm.address.DestinationSelectionViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DestinationSelectionViewModelDefinition : Function2<Scope, ParametersHolder, DestinationSelectionViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): DestinationSelectionViewModel {
        // The scope and the parameters go unused, and each invocation constructs a new instance.
        return DestinationSelectionViewModel()
    }
}
