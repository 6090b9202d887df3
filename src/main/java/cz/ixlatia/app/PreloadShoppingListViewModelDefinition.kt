/*
 * Builds a PreloadShoppingListViewModel from the caller's first parametersOf value plus one
 * dependency whose type Koin infers from the constructor and resolves from the scope.
 */
package cz.ixlatia.app

import cz.ixlatia.app.vm.shoppinglists.PreloadShoppingListViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PreloadShoppingListViewModelDefinition : Function2<Scope, ParametersHolder, PreloadShoppingListViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): PreloadShoppingListViewModel {
        return PreloadShoppingListViewModel(params.component1(), scope.get())
    }
}
