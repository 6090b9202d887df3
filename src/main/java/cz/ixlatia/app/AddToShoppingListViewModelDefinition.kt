package cz.ixlatia.app

import cz.ixlatia.app.vm.shoppinglists.AddToShoppingListViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory for AddToShoppingListViewModel.
 */
val AddToShoppingListViewModelDefinition: Scope.(ParametersHolder) -> AddToShoppingListViewModel =
    { (productId: Long) ->
        AddToShoppingListViewModel(
            productId = productId,
            shoppingListsRepository = get(),
            useCaseHolder = get(),
            productUserDataUseCase = get()
        )
    }
