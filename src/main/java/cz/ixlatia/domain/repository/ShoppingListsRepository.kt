package cz.ixlatia.domain.repository

import cz.ixlatia.domain.common.Response
import cz.ixlatia.domain.model.shoppinglists.CartShoppingListState
import cz.ixlatia.domain.model.shoppinglists.ProductForShoppingList
import cz.ixlatia.domain.model.shoppinglists.ShareData
import cz.ixlatia.domain.model.shoppinglists.ShoppingList
import cz.ixlatia.domain.model.shoppinglists.ShoppingListPreview
import cz.ixlatia.domain.model.shoppinglists.ShoppingListProductToCart
import cz.ixlatia.domain.model.shoppinglists.ShoppingListSettingsDayOfWeek
import cz.ixlatia.domain.model.shoppinglists.ShoppingListSource

/**
 * All calls are one-shot suspend functions returning a Response, unlike the Flowable-based
 * repositories, so nothing here pushes later changes. Adding, removing and changing product
 * amounts return Response<Unit> and carry no updated list. Fetch it again with getShoppingListById
 * to see the result. Lists are addressed by numeric id everywhere except getShoppingListByCode,
 * which takes a String code.
 */
interface ShoppingListsRepository {

    //region create
    /**
     * Create a shopping list of cart products
     * @param name shopping list name
     * @return created shopping list
     */
    suspend fun createNewShoppingListFromCart(name: String, cartSource: ShoppingListSource): Response<ShoppingList>

    /**
     * Create a shopping list of availableProducts
     * @param name shopping list name
     * @param products available products
     * @return created shopping list
     */
    suspend fun createNewShoppingListFromOrder(
            name: String,
            orderId: Long,
            products: List<ProductForShoppingList>,
            cartSource: ShoppingListSource
    ): Response<ShoppingList>
    //endregion

    //region define new shopping list
    /**
     * Create a new shopping list
     * @param name shopping list name
     * @return new shopping list
     */
    suspend fun createNewShoppingList(
        name: String,
        productId: Long?,
        source: ShoppingListSource
    ): Response<ShoppingList>
    //endregion

    /**
     * Update shopping list from cart
     * @return updated shopping list
     */
    suspend fun updateShoppingListFromCart(): Response<ShoppingList>

    //region add products to shopping list
    /**
     * Add a product by its id to shopping list
     * @param shoppingListId shopping list id
     * @param productId product id
     */
    suspend fun addToShoppingListById(shoppingListId: Long, productId: Long, source: ShoppingListSource?): Response<Unit>

    /**
     * Add products to shopping list
     * @param shoppingListId shopping list id
     * @param products given available products
     */
    suspend fun addProductsToShoppingList(shoppingListId: Long, products: List<ProductForShoppingList>): Response<Unit>
    //endregion

    //region removers
    /**
     * Delete a shopping list by its id
     * @param id shopping list id
     */
    suspend fun deleteShoppingList(id: Long): Response<Unit>

    /**
     * Remove a product by its id from shopping list
     * @param shoppingListId shopping list id
     * @param productId product id
     */
    suspend fun removeFromShoppingListById(shoppingListId: Long, productId: Long): Response<Unit>

    /**
     * Decrease amount of a product in shopping list
     * @param shoppingListId shopping list id
     * @param productId product id
     */
    suspend fun decreaseAmountInShoppingListById(shoppingListId: Long, productId: Long): Response<Unit>
    //endregion

    //region update shopping list
    /**
     * Update shopping list name by its id
     * @param id shopping list id
     * @param name shopping list name
     * @return shopping list
     */
    suspend fun updateShoppingListById(
        id: Long,
        name: String?,
        repeatDay: ShoppingListSettingsDayOfWeek
    ): Response<ShoppingList>

    /**
     * Update amount of product in shopping list
     * @param shoppingListId shopping list id
     * @param productId product id
     * @param count new amount
     */
    suspend fun updateAmountInShoppingListById(shoppingListId: Long, productId: Long, count: Int): Response<Unit>
    //endregion

    /**
     * Add given shopping list products to the cart
     * @param products {@link ShoppingListProductToCart}
     */
    suspend fun addAllShoppingListProductsToCart(products: List<ShoppingListProductToCart>): Response<Unit>

    /**
     * Get suggested names
     * @return list of suggested names of shopping list
     */
    suspend fun getSuggestedNames(): Response<List<String>>

    /**
     * Get all products from shopping list
     * @param id shopping list id
     * @return shopping list
     */
    suspend fun getShoppingListById(id: Long): Response<ShoppingList>

    /**
     * Get shopping list state of the cart
     * @return cart shopping list state
     */
    suspend fun getCartShoppingListState(): Response<CartShoppingListState>

    /**
     * Get Preview of all Shopping Lists
     * @return shopping list preview
     */
    suspend fun getPreviewOfAllShoppingLists(): Response<List<ShoppingListPreview>>

    /**
     * Get shopping list by code
     *
     * @param id
     * @return ShoppingList by code
     */
    suspend fun getShoppingListByCode(id: String): Response<ShoppingList>

    /**
     * Get data for mobile native share
     *
     * @param shoppingListId
     * @return mobile native share data
     */
    suspend fun getShareData(shoppingListId: Long): Response<ShareData>
}
