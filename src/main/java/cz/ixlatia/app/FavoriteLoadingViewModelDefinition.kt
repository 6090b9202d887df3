/*
 * Koin definition that creates a FavoriteLoadingViewModel with no arguments, so neither the scope
 * nor passed parameters affect the instance.
 */
package cz.ixlatia.app

import cz.ixlatia.app.vm.favorite.FavoriteLoadingViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class FavoriteLoadingViewModelDefinition : Function2<Scope, ParametersHolder, FavoriteLoadingViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): FavoriteLoadingViewModel {
        return FavoriteLoadingViewModel()
    }

}
