/*
 * Koin definition that builds an AddProductsToNewShoppingListUseCase from the scope's unqualified
 * ShoppingListsRepository, ignoring any runtime parameters.
 */
package cz.ixlatia.app

import cz.ixlatia.domain.repository.ShoppingListsRepository
import cz.ixlatia.framework.usecases.shoppingLists.AddProductsToNewShoppingListUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class AddProductsToNewShoppingListUseCaseDefinition : (Scope, ParametersHolder) -> Any {

    /**
     * Koin throws if no ShoppingListsRepository is bound, so no use case is built.
     */
    override fun invoke(
      scope: Scope,
      holder: ParametersHolder
    ): Any = AddProductsToNewShoppingListUseCase(
        repository = scope.get<ShoppingListsRepository>(null, null)
    )
}
