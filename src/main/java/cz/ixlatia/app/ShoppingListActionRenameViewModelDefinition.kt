/*
 * Builds a ShoppingListActionRenameViewModel whose first three constructor arguments come, in
 * order, from the caller's parametersOf values; the fourth is resolved from the scope by its
 * inferred type.
 */
package cz.ixlatia.app

import cz.ixlatia.app.vm.shoppinglists.ShoppingListActionRenameViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ShoppingListActionRenameViewModelDefinition : Function2<Scope, ParametersHolder, ShoppingListActionRenameViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): ShoppingListActionRenameViewModel {
        return ShoppingListActionRenameViewModel(
            params.component1(),
            params.component2(),
            params.component3(),
            scope.get()
        )
    }
}
