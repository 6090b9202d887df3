package cz.ixlatia.app

import cz.ixlatia.app.vm.shoppinglists.ShoppingListViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ShoppingListViewModelWithProductDefinition : Function2<Scope, ParametersHolder, ShoppingListViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): ShoppingListViewModel {
        // The list id and code are positional, so the caller must pass them through parametersOf in this
        // order; everything else is resolved from the scope by type.
        return ShoppingListViewModel(
            params.component1(),
            params.component2(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
