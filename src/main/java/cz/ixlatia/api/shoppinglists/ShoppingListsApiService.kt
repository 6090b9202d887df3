/*
 * Suspend wrappers over ShoppingListApi, each passing version "v1". Calls that return data go
 * through toResult, which needs a body on a 2xx; calls that only change state go through
 * toUnitResult, which accepts any 2xx as Success with Unit. The service holds no state of its own,
 * so the order of calls is left to its callers.
 */
package cz.ixlatia.api.shoppinglists

import cz.ixlatia.api.ApiRepositoryBase
import cz.ixlatia.api.dto.request.shopinglists.ShoppingListAddProductsToCartRequestDto
import cz.ixlatia.api.dto.request.shopinglists.ShoppingListAddRequestDto
import cz.ixlatia.api.dto.request.shopinglists.ShoppingListCreateNewFromOrderRequestDto
import cz.ixlatia.api.dto.request.shopinglists.ShoppingListCreateNewRequestDto
import cz.ixlatia.api.dto.request.shopinglists.ShoppingListProductItemDto
import cz.ixlatia.api.dto.request.shopinglists.ShoppingListShareRequestDto
import cz.ixlatia.api.dto.request.shopinglists.ShoppingListUpdateRequestDto
import cz.ixlatia.api.toResult
import cz.ixlatia.api.toUnitResult

/**
 * The shopping-lists service over ShoppingListApi ("v1"): each call's Response becomes a NetworkResult.
 */
class ShoppingListsApiService(val api: ShoppingListApi) : ApiRepositoryBase() {

    suspend fun getPreviewOfAllShoppingLists() = toResult(api.getShoppingListPreviews("v1"))

    suspend fun getCartShoppingListState() = toResult(api.getCartShoppingListState("v1"))

    suspend fun getSuggestedNames() = toResult(api.getSuggestedShoppingListNames("v1"))

    suspend fun getShoppingListById(listId: Long) = toResult(api.getShoppingList("v1", listId))

    /**
     * Fetches a shared list by its share code rather than by id.
     */
    suspend fun getShoppingListByCode(code: String) = toResult(api.getSharedShoppingList("v1", code))

    /**
     * Returns a body, so it goes through toResult unlike the other update calls.
     */
    suspend fun updateShoppingListFromCart() = toResult(api.updateShoppingListFromCart("v1"))

    /**
     * Sends all given products in one request and expects no body back.
     */
    suspend fun addProductIdsToShoppingList(listId: Long, products: List<ShoppingListProductItemDto>) =
        toUnitResult(api.updateProductsInShoppingList("v1", listId, products))

    /**
     * Sets the product's amount in the list; no body is expected back.
     */
    suspend fun updateAmountInShoppingListById(listId: Long, productId: Long, amount: Int) =
        toUnitResult(api.updateProductAmount("v1", listId, productId, amount))

    suspend fun addToShoppingListById(listId: Long, productId: Long, request: ShoppingListAddRequestDto) =
        toUnitResult(api.updateProductInShoppingList("v1", listId, productId, request))

    /**
     * Deletion returns no body, so toUnitResult is used.
     */
    suspend fun deleteShoppingList(listId: Long) = toUnitResult(api.deleteShoppingList("v1", listId))

    /** One piece of the product fewer in the list. */
    suspend fun decreaseAmountInShoppingListById(listId: Long, productId: Long) =
        toUnitResult(api.removeProductFromShoppingList("v1", listId, productId))

    /** The product out of the list whatever its amount. */
    suspend fun removeFromShoppingListById(listId: Long, productId: Long) =
        toUnitResult(api.removeProductFromShoppingListAndCart("v1", listId, productId))

    suspend fun createNewShoppingList(request: ShoppingListCreateNewRequestDto) = toResult(api.createShoppingList("v1", request))

    /**
     * Creates a list from an order given by id; the new list comes back as a body.
     */
    suspend fun createNewShoppingListFromOrder(orderId: Long, request: ShoppingListCreateNewFromOrderRequestDto) =
        toResult(api.createShoppingListFromOrder("v1", orderId, request))

    /**
     * Takes the same request type as createNewShoppingList, but the list is filled from the cart.
     */
    suspend fun createNewShoppingListFromCart(request: ShoppingListCreateNewRequestDto) =
        toResult(api.createShoppingListFromCart("v1", request))

    suspend fun updateShoppingListById(listId: Long, request: ShoppingListUpdateRequestDto) =
        toResult(api.updateShoppingList("v1", listId, request))

    suspend fun getShareData(request: ShoppingListShareRequestDto) = toResult(api.shareShoppingList("v1", request))

    /**
     * Adds the request's products to the cart; no body comes back.
     */
    suspend fun addAllProductsToCart(request: ShoppingListAddProductsToCartRequestDto) =
        toUnitResult(api.addProductsToCart("v1", request))
}
