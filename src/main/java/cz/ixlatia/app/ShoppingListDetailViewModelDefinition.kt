/*
 * Koin factory that builds ShoppingListDetailViewModel from the scope's ShoppingListsRepository
 * and ProductRepositoryRef.
 */
package cz.ixlatia.app

import cz.ixlatia.app.vm.shoppinglists.ShoppingListDetailViewModel
import cz.ixlatia.domain.repository.ShoppingListsRepository
import cz.ixlatia.framework.usecases.product.ProductRepositoryRef
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ShoppingListDetailViewModelDefinition : Function2<Scope, ParametersHolder, ShoppingListDetailViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): ShoppingListDetailViewModel {
        // The arguments are positional, so their order must follow the constructor's parameters,
        // and each type is given explicitly.
        return ShoppingListDetailViewModel(scope.get<ShoppingListsRepository>(), scope.get<ProductRepositoryRef>())
    }
}
