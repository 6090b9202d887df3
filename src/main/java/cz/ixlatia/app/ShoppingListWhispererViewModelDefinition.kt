package cz.ixlatia.app

import cz.ixlatia.app.vm.shoppinglists.ShoppingListWhispererViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory for ShoppingListWhispererViewModel.
 */
val ShoppingListWhispererViewModelDefinition: Scope.(ParametersHolder) -> ShoppingListWhispererViewModel =
    { (shoppingListId: Long) ->
        ShoppingListWhispererViewModel(
            shoppingListId = shoppingListId,
            shoppingListsRepository = get(),
            componentUseCase = get(),
            searchUseCase = get(),
            productUseCase = get(),
            productCacheUseCase = get()
        )
    }
