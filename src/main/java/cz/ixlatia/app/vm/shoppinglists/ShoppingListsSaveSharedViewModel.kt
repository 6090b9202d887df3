/*
 * Lets the user keep a list that was shared with them. It holds the shared products and their
 * source, and it stores them as a new list through the base class's createShoppingList.
 */
package cz.ixlatia.app.vm.shoppinglists

import androidx.lifecycle.viewModelScope
import cz.ixlatia.app.vo.ProductForShoppingListVO
import kotlinx.coroutines.launch
import cz.ixlatia.domain.model.shoppinglists.ShoppingListSource
import cz.ixlatia.domain.repository.ShoppingListsRepository
import cz.ixlatia.framework.usecases.product.ProductRepositoryRef
import cz.ixlatia.framework.usecases.shoppingLists.AddProductsToNewShoppingListUseCase

class ShoppingListsSaveSharedViewModel constructor(
    val productIds:List<ProductForShoppingListVO>,
    internal val shoppingListSource: ShoppingListSource,
    private val shoppingListsRepository: ShoppingListsRepository,
    productsUseCase: ProductRepositoryRef,
    internal val shoppingListUseCase: AddProductsToNewShoppingListUseCase
) : ShoppingListBaseViewModel<String>(shoppingListsRepository, productsUseCase) {

    /** Saves the shared list's products as the customer's own list named [listName]. */
    fun createList(listName: String) {
        // Launched in viewModelScope, so the call returns at once and the save is cancelled if the
        // ViewModel is cleared.
        viewModelScope.launch { createShoppingList(listName) }
    }
}
