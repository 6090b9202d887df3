package cz.ixlatia.app

import cz.ixlatia.domain.model.shoppinglists.ShoppingListSource
import cz.ixlatia.domain.repository.ShoppingListsRepository
import cz.ixlatia.framework.usecases.product.ProductRepositoryRef
import cz.ixlatia.framework.usecases.shoppingLists.AddProductsToNewShoppingListUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Definition value for [cz.ixlatia.app.vm.shoppinglists.ShoppingListsSaveSharedViewModel] */
object ShoppingListViewModelDefinition: Function2<Scope,ParametersHolder,cz.ixlatia.app.vm.shoppinglists.ShoppingListsSaveSharedViewModel> {
    // Parameter 0 is the list, parameter 1 the shopping list source
    override operator fun invoke(scope: Scope, parameterSet: ParametersHolder): cz.ixlatia.app.vm.shoppinglists.ShoppingListsSaveSharedViewModel = 
        cz.ixlatia.app.vm.shoppinglists.ShoppingListsSaveSharedViewModel(parameterSet.elementAt<List<cz.ixlatia.app.vo.ProductForShoppingListVO>>(0, List::class), parameterSet.elementAt<ShoppingListSource>(1, ShoppingListSource::class), scope.get<ShoppingListsRepository>(), scope.get<ProductRepositoryRef>(), scope.get<AddProductsToNewShoppingListUseCase>()    )
}
