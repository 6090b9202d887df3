/*
 * Builds a FavoriteViewModel from nine dependencies, each resolved by the matching constructor
 * parameter type, so each type needs its own definition.
 */
package cz.ixlatia.app

import cz.ixlatia.app.vm.favorite.FavoriteViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class FavoriteViewModelDefinition : Function2<Scope, ParametersHolder, FavoriteViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): FavoriteViewModel {
        return FavoriteViewModel(p1.get(), p1.get(), p1.get(), p1.get(), p1.get(), p1.get(), p1.get(), p1.get(), p1.get())
    }
}
