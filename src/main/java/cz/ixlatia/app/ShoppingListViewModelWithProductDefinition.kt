package cz.ixlatia.app

import cz.ixlatia.app.vm.shoppinglists.ShoppingListViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ShoppingListViewModelWithProductDefinition : Function2<Scope, ParametersHolder, ShoppingListViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): ShoppingListViewModel {
        // id and salesId are positional, so the caller must pass them through parametersOf in this
        // order; everything else is resolved from the scope by type.
        return ShoppingListViewModel(
            id = params.component1(),
            salesId = params.component2(),
            shoppingListsRepository = scope.get(),
            useCases = scope.get(),
            cartRepository = scope.get(),
            tutorialRepository = scope.get(),
            productDataSource = scope.get()
        )
    }
}
