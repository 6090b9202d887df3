package cz.ixlatia.api.shoppinglists

import cz.ixlatia.api.dto.request.shopinglists.ShoppingListAddProductsToCartRequestDto
import cz.ixlatia.api.dto.request.shopinglists.ShoppingListAddRequestDto
import cz.ixlatia.api.dto.request.shopinglists.ShoppingListCreateNewFromOrderRequestDto
import cz.ixlatia.api.dto.request.shopinglists.ShoppingListCreateNewRequestDto
import cz.ixlatia.api.dto.request.shopinglists.ShoppingListProductItemDto
import cz.ixlatia.api.dto.request.shopinglists.ShoppingListShareRequestDto
import cz.ixlatia.api.dto.request.shopinglists.ShoppingListUpdateRequestDto
import cz.ixlatia.api.dto.response.shoppinglists.CartShoppingListStateDto
import cz.ixlatia.api.dto.response.shoppinglists.ShareDataResultDto
import cz.ixlatia.api.dto.response.shoppinglists.ShoppingListDto
import cz.ixlatia.api.dto.response.shoppinglists.ShoppingListPreviewDto
import ox.a_2
import ox.b_2
import ox.f_2
import ox.o_2
import ox.p_2
import ox.s_2
import retrofit2.Response

/**
 * Each call returns the whole retrofit2 Response, so a non-2xx status arrives as a value and
 * callers must check it themselves.
 */
interface ShoppingListApi {

    @f_2("api/{apiVersion}/shopping-lists/preview")
    suspend fun getShoppingListPreviews(
        @s_2("apiVersion") apiVersion: String,
    ): Response<List<ShoppingListPreviewDto>>

    /**
     * The from-cart path is shared by three methods with different annotations, so only the
     * annotation tells them apart. Changing it points the call at another endpoint.
     */
    @f_2("api/{apiVersion}/shopping-lists/from-cart")
    suspend fun getCartShoppingListState(
        @s_2("apiVersion") apiVersion: String,
    ): Response<CartShoppingListStateDto>

    @f_2("api/{apiVersion}/shopping-lists/suggested-names")
    suspend fun getSuggestedShoppingListNames(
        @s_2("apiVersion") apiVersion: String,
    ): Response<List<String>>

    /**
     * The id/{listId} path is also used by the delete and update methods below, and only their
     * annotations differ.
     */
    @f_2("api/{apiVersion}/shopping-lists/id/{listId}")
    suspend fun getShoppingList(
        @s_2("apiVersion") apiVersion: String,
        @s_2("listId") shoppingListId: Long,
    ): Response<ShoppingListDto>

    /**
     * Shared lists are looked up by a string code, not by the numeric list id.
     */
    @f_2("api/{apiVersion}/shopping-lists/share/{identifier}")
    suspend fun getSharedShoppingList(
        @s_2("apiVersion") apiVersion: String,
        @s_2("identifier") shoppingListCode: String,
    ): Response<ShoppingListDto>

    @p_2("api/{apiVersion}/shopping-lists/from-cart")
    suspend fun updateShoppingListFromCart(
        @s_2("apiVersion") apiVersion: String,
    ): Response<ShoppingListDto>

    /**
     * The whole product list travels in the body, while the single-product methods below put the
     * product id in the path.
     */
    @p_2("api/{apiVersion}/shopping-lists/id/{listId}/products")
    suspend fun updateProductsInShoppingList(
        @s_2("apiVersion") apiVersion: String,
        @s_2("listId") shoppingListId: Long,
        @a_2 requestBody: List<ShoppingListProductItemDto>,
    ): Response<Unit>

    /**
     * The amount travels as a path segment rather than in a body. For example, productId 7 with
     * count 3 ends the path in "/7/3".
     */
    @p_2("api/{apiVersion}/shopping-lists/id/{listId}/product/{productId}/{amount}")
    suspend fun updateProductAmount(
        @s_2("apiVersion") apiVersion: String,
        @s_2("listId") shoppingListId: Long,
        @s_2("productId") productId: Long,
        @s_2("amount") count: Int,
    ): Response<Unit>

    @p_2("api/{apiVersion}/shopping-lists/id/{listId}/product/{productId}")
    suspend fun updateProductInShoppingList(
        @s_2("apiVersion") apiVersion: String,
        @s_2("listId") shoppingListId: Long,
        @s_2("productId") productId: Long,
        @a_2 requestBody: ShoppingListAddRequestDto,
    ): Response<Unit>

    @b_2("api/{apiVersion}/shopping-lists/id/{listId}")
    suspend fun deleteShoppingList(
        @s_2("apiVersion") apiVersion: String,
        @s_2("listId") shoppingListId: Long,
    ): Response<Unit>

    @b_2("api/{apiVersion}/shopping-lists/id/{listId}/product/{productId}")
    suspend fun removeProductFromShoppingList(
        @s_2("apiVersion") apiVersion: String,
        @s_2("listId") shoppingListId: Long,
        @s_2("productId") productId: Long,
    ): Response<Unit>

    /**
     * This path differs from the one above only by the trailing "/all" segment.
     */
    @b_2("api/{apiVersion}/shopping-lists/id/{listId}/product/{productId}/all")
    suspend fun removeProductFromShoppingListAndCart(
        @s_2("apiVersion") apiVersion: String,
        @s_2("listId") shoppingListId: Long,
        @s_2("productId") productId: Long,
    ): Response<Unit>

    @o_2("api/{apiVersion}/shopping-lists")
    suspend fun createShoppingList(
        @s_2("apiVersion") apiVersion: String,
        @a_2 requestBody: ShoppingListCreateNewRequestDto,
    ): Response<ShoppingListDto>

    @o_2("api/{apiVersion}/shopping-lists/order/{orderId}")
    suspend fun createShoppingListFromOrder(
        @s_2("apiVersion") apiVersion: String,
        @s_2("orderId") orderId: Long,
        @a_2 requestBody: ShoppingListCreateNewFromOrderRequestDto,
    ): Response<ShoppingListDto>

    @o_2("api/{apiVersion}/shopping-lists/from-cart")
    suspend fun createShoppingListFromCart(
        @s_2("apiVersion") apiVersion: String,
        @a_2 requestBody: ShoppingListCreateNewRequestDto,
    ): Response<ShoppingListDto>

    @o_2("api/{apiVersion}/shopping-lists/id/{listId}")
    suspend fun updateShoppingList(
        @s_2("apiVersion") apiVersion: String,
        @s_2("listId") shoppingListId: Long,
        @a_2 requestBody: ShoppingListUpdateRequestDto,
    ): Response<ShoppingListDto>

    @o_2("api/{apiVersion}/shopping-lists/share")
    suspend fun shareShoppingList(
        @s_2("apiVersion") apiVersion: String,
        @a_2 requestBody: ShoppingListShareRequestDto,
    ): Response<ShareDataResultDto>

    @o_2("/api/{apiVersion}/shopping-lists/cart/all")
    suspend fun addProductsToCart(
        @s_2("apiVersion") apiVersion: String,
        @a_2 requestBody: ShoppingListAddProductsToCartRequestDto,
    ): Response<Unit>
}
