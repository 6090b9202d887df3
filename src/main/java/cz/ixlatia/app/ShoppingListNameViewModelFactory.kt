/*
 * Builds a ShoppingListNameViewModel from the scope's ShoppingListsRepository and
 * ProductRepositoryRef.
 */
package cz.ixlatia.app

import cz.ixlatia.app.vm.shoppinglists.ShoppingListNameViewModel
import cz.ixlatia.domain.repository.ShoppingListsRepository
import cz.ixlatia.framework.usecases.product.ProductRepositoryRef
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ShoppingListNameViewModelFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Arguments are positional, so the shopping lists repository must come first and the
        // product repository reference second to match the constructor.
        return ShoppingListNameViewModel(
            scope.get<ShoppingListsRepository>(),
            scope.get<ProductRepositoryRef>()
        )
    }

}
