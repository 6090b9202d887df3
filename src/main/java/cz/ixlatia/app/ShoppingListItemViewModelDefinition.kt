package cz.ixlatia.app

import cz.ixlatia.app.vm.shoppinglists.CreateNewShoppingListViewModel
import cz.ixlatia.domain.model.shoppinglists.ShoppingListSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory for CreateNewShoppingListViewModel.
 */
val ShoppingListItemViewModelDefinition: Scope.(ParametersHolder) -> CreateNewShoppingListViewModel =
    { (shoppingListId: Long?, source: ShoppingListSource) ->
        CreateNewShoppingListViewModel(
            shoppingListId = shoppingListId,
            source = source,
            shoppingListsRepository = get(),
            productRepositoryRef = get()
        )
    }
