/*
 * Declares suspend remote calls for shopping lists, each wrapped in Response: reading lists by id
 * or code, share data and name suggestions, editing product amounts, bulk adding to the cart, and
 * creating lists from scratch, from the cart or from an order. Calls that create or update a whole
 * list return the resulting ShoppingList, while item-level edits and deletion return Unit, so they
 * give back no list contents.
 */
package cz.ixlatia.domain.source

import cz.ixlatia.domain.common.Response
import cz.ixlatia.domain.model.shoppinglists.CartShoppingListState
import cz.ixlatia.domain.model.shoppinglists.ProductForShoppingList
import cz.ixlatia.domain.model.shoppinglists.ShareData
import cz.ixlatia.domain.model.shoppinglists.ShoppingList
import cz.ixlatia.domain.model.shoppinglists.ShoppingListPreview
import cz.ixlatia.domain.model.shoppinglists.ShoppingListProductToCart
import cz.ixlatia.domain.model.shoppinglists.ShoppingListSettingsDayOfWeek
import cz.ixlatia.domain.model.shoppinglists.ShoppingListSource

interface ShoppingListsRemoteSource {

    suspend fun getShoppingListById(id: Long): Response<ShoppingList>

    /**
     * Takes a string code, though the parameter is named id.
     */
    suspend fun getShoppingListByCode(id: String): Response<ShoppingList>

    suspend fun getShareData(shoppingListId: Long): Response<ShareData>

    suspend fun getSuggestedNames(): Response<List<String>>

    /**
     * Unlike the decrease call, this one carries an explicit count.
     */
    suspend fun updateAmountInShoppingListById(
        shoppingListId: Long,
        productId: Long,
        count: Int,
    ): Response<Unit>

    suspend fun decreaseAmountInShoppingListById(
        shoppingListId: Long,
        productId: Long,
    ): Response<Unit>

    suspend fun removeFromShoppingListById(
        shoppingListId: Long,
        productId: Long,
    ): Response<Unit>

    /**
     * source is nullable here, but every create call requires it.
     */
    suspend fun addToShoppingListById(
        shoppingListId: Long,
        productId: Long,
        source: ShoppingListSource?,
    ): Response<Unit>

    suspend fun addAllShoppingListProductsToCart(products: List<ShoppingListProductToCart>): Response<Unit>

    suspend fun deleteShoppingList(id: Long): Response<Unit>

    /**
     * name is nullable while repeatDay is required.
     */
    suspend fun updateShoppingListById(
        id: Long,
        name: String?,
        repeatDay: ShoppingListSettingsDayOfWeek,
    ): Response<ShoppingList>

    suspend fun getPreviewOfAllShoppingLists(): Response<List<ShoppingListPreview>>

    suspend fun getCartShoppingListState(): Response<CartShoppingListState>

    suspend fun updateShoppingListFromCart(): Response<ShoppingList>

    /**
     * productId is optional; the name is always required.
     */
    suspend fun createNewShoppingListFromCart(
        name: String,
        productId: Long?,
        source: ShoppingListSource,
    ): Response<ShoppingList>

    suspend fun createNewShoppingList(
        name: String,
        productId: Long?,
        source: ShoppingListSource,
    ): Response<ShoppingList>

    /**
     * Unlike the other create calls, takes an order id and a product list instead of one optional
     * product id.
     */
    suspend fun createNewShoppingListFromOrder(
        name: String,
        orderId: Long,
        products: List<ProductForShoppingList>,
        source: ShoppingListSource,
    ): Response<ShoppingList>

    suspend fun addProductsToShoppingList(
        shoppingListId: Long,
        products: List<ProductForShoppingList>,
    ): Response<Unit>
}
