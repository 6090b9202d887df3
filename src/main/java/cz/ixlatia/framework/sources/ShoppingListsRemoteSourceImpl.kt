/*
 * Adapts the shopping-list HTTP endpoints of ShoppingListsApiService to the domain interface
 * ShoppingListsRemoteSource. Each method builds any needed request DTO from domain values, makes
 * exactly one API call, and converts the network result with networkResultToResponse (imported as
 * toResponse). Results typed Unit or List<String> are returned as converted; the others re-wrap
 * Success around a domain model mapped from the DTO and rebuild Error from its source, message and
 * type, so no API DTO reaches callers. The class keeps no state besides the injected service, so
 * its methods need no particular call order.
 */
package cz.ixlatia.framework.sources

import app.mapping.toProductItemDto
import app.mapping.toShoppingList
import cz.ixlatia.api.dto.request.shopinglists.SettingsRequestDto
import cz.ixlatia.api.dto.request.shopinglists.ShoppingListAddProductsToCartRequestDto
import cz.ixlatia.api.dto.request.shopinglists.ShoppingListAddRequestDto
import cz.ixlatia.api.dto.request.shopinglists.ShoppingListCreateNewFromOrderRequestDto
import cz.ixlatia.api.dto.request.shopinglists.ShoppingListCreateNewRequestDto
import cz.ixlatia.api.dto.request.shopinglists.ShoppingListProductToCartRequestDto
import cz.ixlatia.api.dto.request.shopinglists.ShoppingListShareRequestDto
import cz.ixlatia.api.dto.request.shopinglists.ShoppingListUpdateRequestDto
import cz.ixlatia.api.dto.response.shoppinglists.ShareListTypeDto
import cz.ixlatia.api.shoppinglists.ShoppingListsApiService
import cz.ixlatia.domain.common.Response
import cz.ixlatia.domain.model.shoppinglists.CartShoppingListState
import cz.ixlatia.domain.model.shoppinglists.ProductForShoppingList
import cz.ixlatia.domain.model.shoppinglists.ShareData
import cz.ixlatia.domain.model.shoppinglists.ShareListType
import cz.ixlatia.domain.model.shoppinglists.ShoppingList
import cz.ixlatia.domain.model.shoppinglists.ShoppingListPreview
import cz.ixlatia.domain.model.shoppinglists.ShoppingListProductToCart
import cz.ixlatia.domain.model.shoppinglists.ShoppingListSettingsDayOfWeek
import cz.ixlatia.domain.model.shoppinglists.ShoppingListSource
import cz.ixlatia.domain.source.ShoppingListsRemoteSource
import cz.ixlatia.framework.networkResultToResponse as toResponse

internal class ShoppingListsRemoteSourceImpl(
    private val api: ShoppingListsApiService,
) : ShoppingListsRemoteSource {


    override suspend fun addAllShoppingListProductsToCart(
        products: List<ShoppingListProductToCart>,
    ): Response<Unit> {
        // All products go into a single batch request, one item per domain product. The domain
        // saleId is sent as actionId, and a null source stays null instead of passing through
        // toStringSource.
        val requestDto = ShoppingListAddProductsToCartRequestDto(
            products.map {
                ShoppingListProductToCartRequestDto(
                    productId = it.productId,
                    quantity = it.quantity,
                    actionId = it.saleId,
                    source = it.source?.toStringSource()
                )
            }
        )

        // An empty products list is not short-circuited; it still makes one call with an empty
        // item list.
        return api.addAllProductsToCart(requestDto).toResponse()
    }

    override suspend fun addProductsToShoppingList(
        listId: Long,
        products: List<ProductForShoppingList>,
    ): Response<Unit> {
        // listId is passed separately from the body; each product is converted with the shared
        // toProductItemDto mapping, the same one createNewShoppingListFromOrder uses.
        return api.addProductIdsToShoppingList(listId, products.map { it.toProductItemDto() })
            .toResponse()
    }

    override suspend fun addToShoppingListById(
        listId: Long,
        productId: Long,
        source: ShoppingListSource?,
    ): Response<Unit> {
        // When source is null the body still gets sent, carrying a null source name.
        val requestBody = ShoppingListAddRequestDto(source?.sourceName)
        return api.addToShoppingListById(listId, productId, requestBody).toResponse()
    }

    override suspend fun createNewShoppingList(
        name: String,
        categoryId: Long?,
        source: ShoppingListSource,
    ): Response<ShoppingList> {
        val requestBody = ShoppingListCreateNewRequestDto(name, categoryId, source?.sourceName)
        // A Success keeps its response.source and maps data through toShoppingList. An Error is
        // copied field by field into a new Error of this method's declared result type.
        return when (val response = api.createNewShoppingList(requestBody).toResponse()) {
            is Response.Success -> Response.Success(response.data.toShoppingList(), response.source)
            is Response.Error -> Response.Error(response.source, response.message, response.type)
        }
    }

    override suspend fun createNewShoppingListFromCart(
        name: String,
        categoryId: Long?,
        source: ShoppingListSource,
    ): Response<ShoppingList> {
        val requestBody = ShoppingListCreateNewRequestDto(name, categoryId, source?.sourceName)
        // The body has the same shape as in createNewShoppingList; only the endpoint called
        // differs.
        return when (val response = api.createNewShoppingListFromCart(requestBody).toResponse()) {
            is Response.Success -> Response.Success(response.data.toShoppingList(), response.source)
            is Response.Error -> Response.Error(response.source, response.message, response.type)
        }
    }

    override suspend fun createNewShoppingListFromOrder(
        name: String,
        orderId: Long,
        products: List<ProductForShoppingList>,
        source: ShoppingListSource,
    ): Response<ShoppingList> {
        val sourceName = source?.sourceName
        // The order is identified by orderId, passed to the call outside the body, while the body
        // carries the name, source name and the converted product items.
        val requestDto = ShoppingListCreateNewFromOrderRequestDto(name, sourceName, products.map { it.toProductItemDto() })
        return when (val response = api.createNewShoppingListFromOrder(orderId, requestDto).toResponse()) {
            is Response.Success -> Response.Success(response.data.toShoppingList(), response.source)
            is Response.Error -> Response.Error(response.source, response.message, response.type)
        }
    }

    /**
     * Only the two ids are sent; the step of the decrease is not chosen here.
     */
    override suspend fun decreaseAmountInShoppingListById(listId: Long, productId: Long): Response<Unit> {
        return api.decreaseAmountInShoppingListById(listId, productId).toResponse()
    }

    override suspend fun deleteShoppingList(listId: Long): Response<Unit> {
        // Returns the converted Response directly, since a Unit result needs no mapping.
        return api.deleteShoppingList(listId).toResponse()
    }

    override suspend fun getCartShoppingListState(): Response<CartShoppingListState> {
        return when (val response = api.getCartShoppingListState().toResponse()) {
            is Response.Success -> Response.Success(
                response.data.let {
                    // The three state fields are copied one to one, with no defaults or checks
                    // applied.
                    CartShoppingListState(
                        enabled = it.enabled,
                        shoppingListId = it.shoppingListId,
                        cartChanged = it.cartChanged
                    )
                },
                response.source
            )
            is Response.Error -> Response.Error(response.source, response.message, response.type)
        }
    }

    /**
     * Each preview DTO is mapped field by field. An empty DTO list yields a Success holding an
     * empty list, not an Error.
     */
    override suspend fun getPreviewOfAllShoppingLists(): Response<List<ShoppingListPreview>> =
        when (val response = api.getPreviewOfAllShoppingLists().toResponse()) {
            is Response.Success -> Response.Success(
                response.data.map { dto ->
                    ShoppingListPreview(
                        id = dto.id,
                        name = dto.name,
                        numberOfProducts = dto.numberOfProducts,
                        firstThreeProductsIds = dto.firstThreeProductsIds,
                        remainingNumberOfProducts = dto.remainingNumberOfProducts,
                        description = dto.description,
                        descriptionIcon = dto.descriptionIcon
                    )
                },
                response.source
            )
            is Response.Error -> Response.Error(response.source, response.message, response.type)
        }

    override suspend fun getShareData(listId: Long): Response<ShareData> {
        // Share data is always requested with type LINK and the third flag set to false; listId
        // travels in the body rather than as a separate argument.
        val requestDto = ShoppingListShareRequestDto(listId, ShareListTypeDto.LINK, false)

        return when (val response = api.getShareData(requestDto).toResponse()) {
            is Response.Success -> Response.Success(
                response.data.let {
                    ShareData(
                        listId = it.listId,
                        type = when (it.type) {
                            ShareListTypeDto.LINK -> ShareListType.LINK
                            ShareListTypeDto.PUBLIC -> ShareListType.PUBLIC
                            ShareListTypeDto.UNKNOWN -> ShareListType.UNKNOWN
                        },
                        urlLink = it.urlLink,
                        identifier = it.identifier,
                        shareMessage = it.shareMessage
                    )
                },
                response.source
            )
            is Response.Error -> Response.Error(response.source, response.message, response.type)
        }
    }

    /**
     * The code string is forwarded unchanged; an empty or unknown code is left for the server to
     * reject, and its error comes back as Response.Error.
     */
    override suspend fun getShoppingListByCode(code: String): Response<ShoppingList> {
        return when (val response = api.getShoppingListByCode(code).toResponse()) {
            is Response.Success -> Response.Success(response.data.toShoppingList(), response.source)
            is Response.Error -> Response.Error(response.source, response.message, response.type)
        }
    }

    override suspend fun getShoppingListById(listId: Long): Response<ShoppingList> {
        return when (val response = api.getShoppingListById(listId).toResponse()) {
            is Response.Success -> Response.Success(response.data.toShoppingList(), response.source)
            is Response.Error -> Response.Error(response.source, response.message, response.type)
        }
    }

    override suspend fun getSuggestedNames(): Response<List<String>> {
        // A list of plain strings needs no mapping, so the converted Response is returned as is.
        return api.getSuggestedNames().toResponse()
    }

    override suspend fun removeFromShoppingListById(listId: Long, productId: Long): Response<Unit> {
        // The product is removed by ids alone; unlike addToShoppingListById, no source is sent.
        return api.removeFromShoppingListById(listId, productId).toResponse()
    }

    override suspend fun updateAmountInShoppingListById(
        listId: Long,
        productId: Long,
        amount: Int
    ): Response<Unit> {
        // amount is forwarded without any range check, so zero or negative values reach the API
        // unchanged.
        return api.updateAmountInShoppingListById(listId, productId, amount).toResponse()
    }

    override suspend fun updateShoppingListById(
        listId: Long,
        name: String?,
        dayOfWeek: ShoppingListSettingsDayOfWeek
    ): Response<ShoppingList> {
        // Settings are only built for a real day. UNDEFINED yields null settings, and otherwise
        // repeatInterval holds the day value's toString() text. Note that settings are built from
        // dayOfWeek, not from the it receiver.
        val settings = dayOfWeek?.takeIf { it != ShoppingListSettingsDayOfWeek.UNDEFINED }?.let {
            SettingsRequestDto(repeatInterval = dayOfWeek.toString())
        }

        // A null name is passed through unchanged, as is null settings when the day was UNDEFINED.
        val requestBody = ShoppingListUpdateRequestDto(name, settings)

        // The updated list returned by the server is mapped with toShoppingList, the same as in
        // the create methods.
        return when (val response = api.updateShoppingListById(listId, requestBody).toResponse()) {
            is Response.Success -> Response.Success(response.data.toShoppingList(), response.source)
            is Response.Error -> Response.Error(response.source, response.message, response.type)
        }
    }

    override suspend fun updateShoppingListFromCart(): Response<ShoppingList> {
        // Takes no arguments, so which list is updated is not chosen here; the returned list is
        // mapped like the other ShoppingList results.
        return when (val response = api.updateShoppingListFromCart().toResponse()) {
            is Response.Success -> Response.Success(response.data.toShoppingList(), response.source)
            is Response.Error -> Response.Error(response.source, response.message, response.type)
        }
    }
}
