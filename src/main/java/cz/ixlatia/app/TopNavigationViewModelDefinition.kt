/*
 * Koin definition for TopNavigationViewModel. Each of its two constructor dependencies is resolved
 * from the scope by the parameter's declared type.
 */
package cz.ixlatia.app

import cz.ixlatia.app.vm.topnavigation.TopNavigationViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class TopNavigationViewModelDefinition : Function2<Scope, ParametersHolder, TopNavigationViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): TopNavigationViewModel {
        return TopNavigationViewModel(p1.get(), p1.get())
    }

}
