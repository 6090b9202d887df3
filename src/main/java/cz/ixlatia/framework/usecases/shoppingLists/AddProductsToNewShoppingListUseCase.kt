package cz.ixlatia.framework.usecases.shoppingLists

import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Response
import cz.ixlatia.domain.model.shoppinglists.ProductForShoppingList
import cz.ixlatia.domain.model.shoppinglists.ShoppingList
import cz.ixlatia.domain.model.shoppinglists.ShoppingListSource
import cz.ixlatia.domain.repository.ShoppingListsRepository

/**
 * Use case responsible for adding new products into a newly created shopping list.
 * Creates a shopping list with a given name and adds products to it.
 */
class AddProductsToNewShoppingListUseCase(
    private val repository: ShoppingListsRepository
) {

    /**
     * Creates a new shopping list and adds products to it.
     *
     * @param name shopping list name
     * @param shoppingListsSource shopping list source
     * @param productId product database id list
     * @return response created shopping list or error
     */
    suspend fun addProductsToNewShoppingList(
        name: String,
        shoppingListsSource: ShoppingListSource,
        productId: List<ProductForShoppingList>
    ): Response<ShoppingList> {
        // Products are added only after the list exists, because the add call needs the new list's
        // id.
        val newShoppingListResponse =
            repository.createNewShoppingList(name, null, shoppingListsSource)
        return when (newShoppingListResponse) {
            is Response.Success -> {
                val addProductsResponse =
                    repository.addProductsToShoppingList(
                        newShoppingListResponse.data.id, productId
                    )
                // On success the created list is returned, not the result of adding products.
                if (addProductsResponse is Response.Success) {
                    Response.Success(newShoppingListResponse.data)
                } else {
                    // If adding products fails, the list created above is not removed here; only
                    // the error message is passed on, re-tagged as ErrorSource.THROWABLE.
                    val error = addProductsResponse as Response.Error
                    Response.Error(ErrorSource.THROWABLE, error.message)
                }
            }
            else -> {
                // Every non-success response is cast to Response.Error, and its original error
                // source is replaced by ErrorSource.THROWABLE.
                val error = newShoppingListResponse as Response.Error
                Response.Error(ErrorSource.THROWABLE, error.message)
            }
        }
    }
}
