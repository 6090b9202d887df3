/*
 * Builds a ShoppingListViewModel for the shopping list id passed as the first parameter, plus
 * three dependencies resolved by type.
 */
package cz.ixlatia.app

import cz.ixlatia.app.vm.cart.shoppingLists.ShoppingListViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ShoppingListsViewModelDefinition : Function2<Scope, ParametersHolder, ShoppingListViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ShoppingListViewModel {
        // Only the first parameter is read, and it must be a Long.
        val (id: Long) = p2
        return ShoppingListViewModel(
            id,
            p1.get(),
            p1.get(),
            p1.get()
        )
    }
}
