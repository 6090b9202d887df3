package cz.ixlatia.app

import cz.ixlatia.app.vm.shoppinglists.ShoppingListsCreateNewViewModel
import cz.ixlatia.domain.model.shoppinglists.ShoppingListSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory for ShoppingListsCreateNewViewModel.
 */
val ShoppingListsCreateNewViewModelDefinition: Scope.(ParametersHolder) -> ShoppingListsCreateNewViewModel =
    { (shoppingListId: Long?, source: ShoppingListSource) ->
        ShoppingListsCreateNewViewModel(
            userId = shoppingListId,
            shoppingListSource = source,
            shoppingListsRepository = get(),
            productRepository = get()
        )
    }
