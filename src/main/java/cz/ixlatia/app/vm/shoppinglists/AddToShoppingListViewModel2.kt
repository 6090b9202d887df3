package cz.ixlatia.app.vm.shoppinglists

import cz.ixlatia.app.vo.ProductForShoppingListVO
import cz.ixlatia.domain.model.shoppinglists.ShoppingListSource
import cz.ixlatia.domain.repository.ShoppingListsRepository
import cz.ixlatia.framework.usecases.product.ProductRepositoryRef
import cz.ixlatia.framework.usecases.shoppingLists.AddProductsToNewShoppingListUseCase

/**
 * The products use case is handed only to the base class, which is parameterised with String. This
 * class keeps no reference to it.
 */
class AddToShoppingListViewModel2 constructor(
    val productIds:List<ProductForShoppingListVO>,
    private val shoppingListSource: ShoppingListSource,
    private val shoppingListsRepository: ShoppingListsRepository,
    productsUseCase: ProductRepositoryRef,
    private val shoppingListUseCase: AddProductsToNewShoppingListUseCase
) : ShoppingListsBaseViewModel<String>(shoppingListsRepository, productsUseCase)
