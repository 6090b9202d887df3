/*
 * Backs one shopping list screen. It loads the list by share code or by id into stateFlow, keeps
 * the cart in sync with the list's products, and builds cart entries for adding the whole list.
 * Product lookups go through getProduct, which also fills productCache with each product's current
 * price id, so collectCartItems can skip repeat fetches. Construction starts the cart sync, the
 * tutorial check and a first refresh, all tied to viewModelScope.
 */
package cz.ixlatia.app.vm.shoppinglists

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.shoppinglist.model.ShoppingListProductVo
import app.shoppinglist.model.toShoppingListProductVo
import androidx.lifecycle.LiveData
import cz.ixlatia.app.ui.shoppinglists.ListItem
import cz.ixlatia.app.user.cart.CartRepository
import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.common.Response
import cz.ixlatia.domain.model.CartSource
import cz.ixlatia.domain.model.shoppinglists.ShoppingListProductInfo
import cz.ixlatia.domain.model.shoppinglists.ShoppingListProductToCart
import cz.ixlatia.domain.repository.ShoppingListsRepository
import cz.ixlatia.framework.repositories.TutorialRepository
import cz.ixlatia.framework.usecases.product.ProductDataSource
import cz.ixlatia.framework.usecases.product.ProductLookupLambda
import cz.ixlatia.framework.usecases.product.ProductFlowUseCaseBundle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.asFlow

/**
 * When shoppingListCode is non-null it takes precedence over shoppingListId for loading (see
 * refresh).
 */
class ShoppingListViewModel(
    val shoppingListId: Long,
    val shoppingListCode: String?,
    val shoppingListsRepository: ShoppingListsRepository,
    val productUseCase: ProductFlowUseCaseBundle,
    val cartManager: CartRepository,
    val userRepository: TutorialRepository,
    val addProductsUseCase: ProductDataSource
) : ViewModel() {

    var uiCallback: ListItem.Product? = null

    val stateFlow = MutableStateFlow(ShoppingListUiState())
    /**
     * This is the same instance as stateFlow, not a read-only view, so a write through either name
     * is seen through both.
     */
    val uiStateFlow = stateFlow

    // Current price id by product id
    val productCache = HashMap<Long, Long?>()

    /**
     * Each new value reruns the cart sync set up in init, with the latest cart items.
     */
    val shoppingListProducts = MutableStateFlow(listOf<ShoppingListProductInfo>())

    init {
        // combine runs CartProductsSyncCoroutine on each new cart list or product list, using the
        // latest value of the other. Nothing runs until the cart source has emitted at least once.
        cartManager.getCartItems()
            .asFlow()
            .combine(shoppingListProducts) { cartItems, products -> CartProductsSyncCoroutine(this).execute(cartItems, products) }
            .launchIn(viewModelScope)

        viewModelScope.launch {
            FetchTutorialShouldShowCoroutine(this@ShoppingListViewModel)()
        }

        // Uses the defaults: the error dialog is shown, no progress is shown and cached data is
        // allowed.
        refresh()
    }

    suspend fun collectCartItems(): List<ShoppingListProductToCart> {
        val cartItems: MutableList<ShoppingListProductToCart> = mutableListOf()

        // Only products with a positive amount that the state lists in itemsThatCanBeAdded are
        // sent. When no shopping list is loaded, the result is empty.
        val list = stateFlow.value
            .shoppingList
            ?.products
            ?.filter { it.amount > 0 && stateFlow.value.itemsThatCanBeAdded.contains(it.id) }
            ?: emptyList()
        // Prefetch only products whose price id is not cached yet
        val productIds = list
            .filter { !productCache.containsKey(it.id) }
            .map { it.id }
        // The prefetch is skipped when every selected product already has a cached entry.
        if (productIds.isNotEmpty())
            addProductsUseCase.prefetchProducts(productIds)
        list.forEach { product ->
            val shoppingListAmount: Int = product.amount + (stateFlow.value.sharedListItemChange[product.id] ?: 0)
            // containsKey is used instead of a null check because a cached null price id is a
            // valid entry and must not trigger another lookup.
            val currentPriceId = if (productCache.containsKey(product.id))
                productCache[product.id]
            else
                getProduct(product.id).asFlow().first().peek()?.currentPriceId

            cartItems.add(ShoppingListProductToCart(product.id, shoppingListAmount, currentPriceId, CartSource.ShoppingListAll))
        }
        return cartItems
    }

    fun getProduct(
        productId: Long
    ): LiveData<Response<ShoppingListProductVo?>> {
        return productUseCase.productFlowUseCase.getProductFlow(
            productId,
            categoryType = "normal",
            getProductList = ProductLookupLambda(productUseCase, productId)
        )
            .filterNot { it is Resource.Processing }
            .map { resource ->
                val productItem = resource.data?.let {
                    val item = it.toShoppingListProductVo()
                    // Caching is a side effect of every emission that carries data, including
                    // error results with data.
                    productCache[item.id] = item.currentPriceId
                    item
                }
                when (resource) {
                    is Resource.Success -> Resource.Success(productItem)
                    is Resource.Processing -> Resource.Processing(productItem)
                    is Resource.Error -> Resource.Error(resource.source, resource.message, productItem, resource.type)
                }.peek()
            }
            .map<ShoppingListProductVo?, Response<ShoppingListProductVo?>> { response -> Response.Success(response) }
            .catch {
                // Any exception upstream becomes a single Response.Error and ends the flow.
                emit(Response.Error(ErrorSource.THROWABLE))
            }
            .asLiveData(viewModelScope.coroutineContext)
    }

    /** Puts [quantity] pieces of the product into the cart (at least one), then reloads the list. */
    suspend fun addProductToCart(productId: Long, quantity: Int) = AddProductToCartCoroutine(this, productId, quantity).execute()

    /** Deletes this list; the state marks it deleted on success. */
    suspend fun deleteList() = DeleteShoppingListCoroutine(this).execute()

    fun refresh(
            showErrorDialog: Boolean = true,
            showProgress: Boolean = false,
            fromCache: Boolean = true
    ) {
        // Each call launches a new fetch and does not cancel earlier fetches that are still
        // running.
        if (shoppingListCode != null) {
            viewModelScope.launch {
                FetchShoppingListByCodeCoroutine(this@ShoppingListViewModel, showProgress, showErrorDialog, shoppingListCode, fromCache)()
            }
        } else {
            viewModelScope.launch {
                FetchShoppingListByIdCoroutine(this@ShoppingListViewModel, showProgress, showErrorDialog, shoppingListId, fromCache)()
            }
        }
    }
}
