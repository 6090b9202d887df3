package cz.ixlatia.app.vm.shoppinglists

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import cz.ixlatia.domain.model.shoppinglists.ShoppingListSource
import cz.ixlatia.domain.repository.ShoppingListsRepository
import cz.ixlatia.framework.usecases.product.ProductRepositoryRef

/**
 * userId may be null. It is passed unchanged with shoppingListSource to createNewShoppingList.
 */
class ShoppingListsCreateNewViewModel(val userId: Long?, val shoppingListSource: ShoppingListSource, val shoppingListsRepository: ShoppingListsRepository, productRepository: ProductRepositoryRef) :
    ShoppingListBaseViewModel<String>(shoppingListsRepository, productRepository) {

    /** Creates the list [input] names; [mode] is the create dialogs' request mode, which the request doesn't carry. */
    fun createShoppingList(input: String, @Suppress("UNUSED_PARAMETER") mode: Int) {
        viewModelScope.launch { CreateShoppingListCoroutine(this@ShoppingListsCreateNewViewModel, input)() }
    }
}
