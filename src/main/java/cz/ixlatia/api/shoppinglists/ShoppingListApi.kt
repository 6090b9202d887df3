/*
 * Declares the Retrofit endpoints for shopping lists. They read previews, suggested names, a
 * single list by id or share identifier, and the cart-derived list state; they also create,
 * update, share and delete lists and change their products. Every method is a suspend call that
 * returns a Retrofit Response, so callers check the status themselves, and the API version is
 * filled into each path. Calls whose body type is Unit are ones where only the status is used.
 */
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
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.Response

interface ShoppingListApi {

    @GET("api/{apiVersion}/shopping-lists/preview")
    suspend fun getShoppingListPreviews(
        @Path("apiVersion") apiVersion: String,
    ): Response<List<ShoppingListPreviewDto>>

    /**
     * The from-cart path is shared by this GET, the PUT that updates a list from the cart and the
     * POST that creates one from it; only the HTTP method tells them apart.
     */
    @GET("api/{apiVersion}/shopping-lists/from-cart")
    suspend fun getCartShoppingListState(
        @Path("apiVersion") apiVersion: String,
    ): Response<CartShoppingListStateDto>

    @GET("api/{apiVersion}/shopping-lists/suggested-names")
    suspend fun getSuggestedShoppingListNames(
        @Path("apiVersion") apiVersion: String,
    ): Response<List<String>>

    @GET("api/{apiVersion}/shopping-lists/id/{listId}")
    suspend fun getShoppingList(
        @Path("apiVersion") apiVersion: String,
        @Path("listId") shoppingListId: Long,
    ): Response<ShoppingListDto>

    /**
     * The identifier is a String path value, so Retrofit URL-encodes it before placing it in the
     * path.
     */
    @GET("api/{apiVersion}/shopping-lists/share/{identifier}")
    suspend fun getSharedShoppingList(
        @Path("apiVersion") apiVersion: String,
        @Path("identifier") shoppingListCode: String,
    ): Response<ShoppingListDto>

    @PUT("api/{apiVersion}/shopping-lists/from-cart")
    suspend fun updateShoppingListFromCart(
        @Path("apiVersion") apiVersion: String,
    ): Response<ShoppingListDto>

    /**
     * Sends the given product items as the request body for the list with this id.
     */
    @PUT("api/{apiVersion}/shopping-lists/id/{listId}/products")
    suspend fun updateProductsInShoppingList(
        @Path("apiVersion") apiVersion: String,
        @Path("listId") shoppingListId: Long,
        @Body requestBody: List<ShoppingListProductItemDto>,
    ): Response<Unit>

    /**
     * The amount travels as the last path segment, so with shoppingListId 7, productId 42 and
     * count 3 the path ends in id/7/product/42/3.
     */
    @PUT("api/{apiVersion}/shopping-lists/id/{listId}/product/{productId}/{amount}")
    suspend fun updateProductAmount(
        @Path("apiVersion") apiVersion: String,
        @Path("listId") shoppingListId: Long,
        @Path("productId") productId: Long,
        @Path("amount") count: Int,
    ): Response<Unit>

    /**
     * Uses the same path as the amount call but without the trailing count; here the change is
     * carried in the request body.
     */
    @PUT("api/{apiVersion}/shopping-lists/id/{listId}/product/{productId}")
    suspend fun updateProductInShoppingList(
        @Path("apiVersion") apiVersion: String,
        @Path("listId") shoppingListId: Long,
        @Path("productId") productId: Long,
        @Body requestBody: ShoppingListAddRequestDto,
    ): Response<Unit>

    @DELETE("api/{apiVersion}/shopping-lists/id/{listId}")
    suspend fun deleteShoppingList(
        @Path("apiVersion") apiVersion: String,
        @Path("listId") shoppingListId: Long,
    ): Response<Unit>

    @DELETE("api/{apiVersion}/shopping-lists/id/{listId}/product/{productId}")
    suspend fun removeProductFromShoppingList(
        @Path("apiVersion") apiVersion: String,
        @Path("listId") shoppingListId: Long,
        @Path("productId") productId: Long,
    ): Response<Unit>

    /**
     * The trailing all segment is what separates this from removeProductFromShoppingList, which
     * uses the same method and the same path without it.
     */
    @DELETE("api/{apiVersion}/shopping-lists/id/{listId}/product/{productId}/all")
    suspend fun removeProductFromShoppingListAndCart(
        @Path("apiVersion") apiVersion: String,
        @Path("listId") shoppingListId: Long,
        @Path("productId") productId: Long,
    ): Response<Unit>

    @POST("api/{apiVersion}/shopping-lists")
    suspend fun createShoppingList(
        @Path("apiVersion") apiVersion: String,
        @Body requestBody: ShoppingListCreateNewRequestDto,
    ): Response<ShoppingListDto>

    /**
     * The order id goes into the path and the rest of the request goes in the body.
     */
    @POST("api/{apiVersion}/shopping-lists/order/{orderId}")
    suspend fun createShoppingListFromOrder(
        @Path("apiVersion") apiVersion: String,
        @Path("orderId") orderId: Long,
        @Body requestBody: ShoppingListCreateNewFromOrderRequestDto,
    ): Response<ShoppingListDto>

    @POST("api/{apiVersion}/shopping-lists/from-cart")
    suspend fun createShoppingListFromCart(
        @Path("apiVersion") apiVersion: String,
        @Body requestBody: ShoppingListCreateNewRequestDto,
    ): Response<ShoppingListDto>

    /**
     * Updates a list by POST to its id path, unlike the product updates, which use PUT.
     */
    @POST("api/{apiVersion}/shopping-lists/id/{listId}")
    suspend fun updateShoppingList(
        @Path("apiVersion") apiVersion: String,
        @Path("listId") shoppingListId: Long,
        @Body requestBody: ShoppingListUpdateRequestDto,
    ): Response<ShoppingListDto>

    @POST("api/{apiVersion}/shopping-lists/share")
    suspend fun shareShoppingList(
        @Path("apiVersion") apiVersion: String,
        @Body requestBody: ShoppingListShareRequestDto,
    ): Response<ShareDataResultDto>

    /**
     * Unlike the other paths here, this one starts with a slash, so Retrofit resolves it from the
     * base URL's host root and drops any path segments in the base URL.
     */
    @POST("/api/{apiVersion}/shopping-lists/cart/all")
    suspend fun addProductsToCart(
        @Path("apiVersion") apiVersion: String,
        @Body requestBody: ShoppingListAddProductsToCartRequestDto,
    ): Response<Unit>
}
