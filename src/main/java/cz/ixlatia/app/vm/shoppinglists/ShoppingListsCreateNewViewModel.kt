package cz.ixlatia.app.vm.shoppinglists

import cz.ixlatia.domain.model.shoppinglists.ShoppingListSource
import cz.ixlatia.domain.repository.ShoppingListsRepository
import cz.ixlatia.framework.usecases.product.ProductRepositoryRef

/**
 * userId may be null. It is passed unchanged with shoppingListSource to createNewShoppingList.
 */
class ShoppingListsCreateNewViewModel(val userId: Long?, val shoppingListSource: ShoppingListSource, val shoppingListsRepository: ShoppingListsRepository, productRepository: ProductRepositoryRef) :
    ShoppingListsBaseViewModel<String>(shoppingListsRepository, productRepository)
