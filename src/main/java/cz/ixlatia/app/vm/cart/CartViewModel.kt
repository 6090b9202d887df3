package cz.ixlatia.app.vm.cart

import analytics.AnalyticsTracker
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LiveData
import cz.ixlatia.common.fromPublisher
import app.cart.items.CartItem
import app.cart.items.CartItemMapper
import app.cart.items.UpsellModel
import cz.ixlatia.domain.model.upsell.Upsell
import app.checkout.model.CartBanner
import androidx.lifecycle.viewModelScope
import cz.ixlatia.app.repositories.CartHolder
import cz.ixlatia.app.repositories.PlaceholdersCache
import cz.ixlatia.app.user.UserRepository2
import cz.ixlatia.app.user.cart.CartCommand
import cz.ixlatia.app.user.cart.CartRepository
import cz.ixlatia.app.user.cart.CartReview
import cz.ixlatia.app.user.cart.CartReviewSyncResult
import cz.ixlatia.app.usecases.order.OrderListUseCase
import cz.ixlatia.app.usecases.order.OrderStatusFilter
import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.common.CurrencyFormatter
import cz.ixlatia.domain.model.Price
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.toOptional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.common.Response
import cz.ixlatia.domain.model.CartSource
import cz.ixlatia.domain.model.product.ProductRoot
import cz.ixlatia.domain.model.shoppinglists.CartShoppingListState
import cz.ixlatia.domain.repository.PriceRepository
import cz.ixlatia.domain.repository.ShoppingListsRepository
import cz.ixlatia.domain.repository.StockRepository
import cz.ixlatia.domain.source.InternetConnectionSource
import cz.ixlatia.framework.base.BaseViewModel
import cz.ixlatia.framework.usecases.cart.CartProductsUseCase
import cz.ixlatia.framework.usecases.cart.CartUpsellProvider
import cz.ixlatia.framework.usecases.product.ProductDataSource
import cz.ixlatia.framework.usecases.product.ProductListUseCase
import cz.ixlatia.framework.usecases.product.ProductRepositoryHolder
import cz.ixlatia.framework.usecases.tutorial.TutorialUseCase
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The cart screen's state: the cart itself through the cart repository, its upsells, the sync
 * results, and what the empty cart offers instead (past orders, shopping lists).
 */
class CartViewModel(
    val cartHolder: CartHolder,
    val pricesRepository: PriceRepository,
    val stockRepository: StockRepository,
    val cartRepository: CartRepository,
    val userRepository: UserRepository2,
    val analyticsTracker: AnalyticsTracker,
    val cartUpsellUseCase: CartUpsellProvider,
    val productDataSource: ProductDataSource,
    val upsellUseCase: ProductListUseCase,
    val cartProductsUseCase: CartProductsUseCase,
    val internetConnectionSource: InternetConnectionSource,
    val productRepositoryHolder: ProductRepositoryHolder,
    val userDataCache: PlaceholdersCache,
    val shoppingListsRepository: ShoppingListsRepository,
    val orderListUseCase: OrderListUseCase,
    val tutorialUseCase: TutorialUseCase,
) : BaseViewModel(), DefaultLifecycleObserver {

    /** The last review of the cart the holder wraps, read by the checkout's tracking. */
    val cartDataSource: CartReviewParts
        get() = CartReviewParts(cartHolder.cart)

    val upperUpsellSubject: BehaviorSubject<Resource<*>> = BehaviorSubject.create()
    val lowerUpsellSubject: BehaviorSubject<Resource<*>> = BehaviorSubject.create()
    val cartReviewSubject: BehaviorSubject<Resource<*>> = BehaviorSubject.create()
    val cartEventSubject: PublishSubject<ConsumableEvent<CartReviewSyncResult>> = PublishSubject.create()

    /** Each cart sync result, once, for the screen to show. */
    val cartState: Observable<ConsumableEvent<CartReviewSyncResult>>
        get() = cartEventSubject

    val uiState = MutableStateFlow(CartUiState())

    /** Whether the cart can be saved as (or update) a shopping list; null before the first fetch. */
    val shoppingListState = MutableStateFlow<Resource<CartShoppingListState>?>(null)

    init {
        disposables.add(cartUpsellUseCase.upperUpsell.subscribe { UpperUpsellForwarder(this)(it as Resource<*>) })
        disposables.add(cartUpsellUseCase.lowerUpsell.subscribe { LowerUpsellForwarder(this)(it as Resource<*>) })
        // the screen's state renders the rows (CartStateRenderer shows the list only when it has rows)
        disposables.add(cart.subscribe { rows -> uiState.update { it.copy(adapterData = rows, isCartEmpty = rows.isEmpty()) } })
    }

    fun refresh() {
        cartRepository.sync()
        cartRepository.execute(CartCommand { it.scheduleRefresh() })
    }

    /** The last cart review loaded; empty before the first load. */
    val cartReview: Observable<Optional<CartReview>>
        get() = cartRepository.observeCartReview().map { (it.get()?.data as? CartReview).toOptional() }

    /**
     * The cart's rows: each conflict with its products, then one row for each product of the review
     * (CartItemMapper; a premium sale is marked in the premium colour for a premium member).
     */
    val cartRows: Observable<List<CartItem>>
        get() = Observable.combineLatest(cartReview, userRepository.isCurrentUserPremium.toObservable(),
            BiFunction { review: Optional<CartReview>, isPremium: Boolean ->
            review.get()?.conflictItems.orEmpty().map { conflict ->
                CartItem.ConflictItem(conflict.type, conflict.cartItemReviews.map { CartItemMapper.toCartItem(CartItemProduct(it), isPremium, it.amount, conflict) })
            } + review.get()?.cartItems.orEmpty().map { CartItemMapper.toCartItem(CartItemProduct(it), isPremium, it.amount, null) }
        })

    /**
     * The rows the list shows: the upper upsell first and the lower one last (the places the
     * screen saves their scroll state at), each once it has loaded products, around a cart that
     * has rows.
     */
    val cart: Observable<List<CartItem>>
        get() = Observable.combineLatest(cartRows, upperUpsellSubject.startWith(Resource.Processing<Any>()),
            lowerUpsellSubject.startWith(Resource.Processing<Any>()), Function3 { rows: List<CartItem>, upper: Resource<*>, lower: Resource<*> ->
            if (rows.isEmpty()) rows
            else listOfNotNull(upsellModels(upper)?.let { CartItem.UpperUpsellItem(it.first, it.second, -7) }) + rows +
                listOfNotNull(upsellModels(lower)?.let { CartItem.LowerUpsellItem(it.first, it.second) })
        })

    /** A loaded upsell's title and products, or null while it has none. */
    private fun upsellModels(resource: Resource<*>): Pair<String, List<UpsellModel>>? =
        (resource.takeIf { it is Resource.Success }?.data as? Upsell)?.takeIf { it.items.isNotEmpty() }?.let { upsell ->
            (upsell.title ?: "") to upsell.items.map { UpsellModel(it.productId, it.priceType, upsell.cartSource, it.impressionId) }
        }

    /** Whether every change has reached the server, so that the cart can go to checkout. */
    val summary: LiveData<Boolean> = fromPublisher(cartRepository.isCartSynced())

    /** The cart's total as the checkout bar shows it; empty while unknown. */
    val totalPrice: Observable<Optional<Any>>
        get() = cartReview.map { review ->
            review.get()?.priceComposition?.prices?.get("total")
                ?.let<Price, Any> { CurrencyFormatter.formatPrice(it.amount, it.currency) }.toOptional()
        }

    /** The banners the empty cart shows. */
    val banners: LiveData<List<CartBanner>> = fromPublisher(
        cartReview.map { review -> review.get()?.takeIf { it.cartItems.isEmpty() }?.cartBanners.orEmpty() }
            .toFlowable(BackpressureStrategy.LATEST)
    )

    /** The banners above a cart with items. */
    val essentials: LiveData<List<CartBanner>> = fromPublisher(
        cartReview.map { review -> review.get()?.takeIf { it.cartItems.isNotEmpty() }?.cartBanners.orEmpty() }
            .toFlowable(BackpressureStrategy.LATEST)
    )

    /**
     * The cart's row of the product at this price in the last review loaded (the repository holds
     * it, so this doesn't wait); null when the cart doesn't hold it or no review has loaded.
     */
    fun findCartPrice(productId: Long, priceId: Long): CartItemProduct? =
        cartReview.blockingFirst(Optional.empty()).get()?.cartItems
            ?.let(CartItemBySaleFinder(productId, priceId))?.get()?.let(CartItemProductMapper)

    /** One more piece of the product. */
    fun updateQuantity(product: ProductRoot, source: CartSource) {
        cartRepository.addItem(product.productId, product.priceId, 1, source)
    }

    /** The products like this one; an empty answer is still loading. */
    fun loadSimilarProducts(productId: Long): Observable<Resource<*>> =
        productRepositoryHolder.productRepository.getSimilarProducts(productId)
            .map { it ?: Resource.Processing<Any>() }
            .toObservable()

    /** Checks the cart for checkout (ValidateCartResult). */
    fun validateCart(): Observable<Resource<*>> = cartRepository.validateCart()

    fun clearCart() {
        cartRepository.clear()
    }

    /** One piece of the product, at the price it is shown with. */
    fun addProductToCart(product: ProductRoot, source: CartSource) {
        cartRepository.addItem(product.productId, product.priceId, 1, source)
    }

    /** What the empty cart offers: past orders and the shopping lists. */
    suspend fun loadButtonsData() {
        EmptyButtonsStatusLoader(this).load()
    }

    fun fetchShoppingListState() {
        viewModelScope.launch { refreshCartShoppingList() }
    }

    /** Any past order lets the empty cart offer them. */
    suspend fun refreshOrders() {
        val response = orderListUseCase.fetchOrders(OrderStatusFilter.ALL, 1)
        if (response is Response.Success) {
            uiState.update { it.copy(hasAnyPastOrders = response.data.orders.isNotEmpty()) }
        }
    }

    suspend fun refreshPreviewOfShoppingLists() {
        val response = shoppingListsRepository.getPreviewOfAllShoppingLists()
        if (response is Response.Success) {
            uiState.update { it.copy(shoppingListsCount = response.data.size) }
        }
    }

    suspend fun refreshCartShoppingList() {
        shoppingListState.value = Resource.Processing(shoppingListState.value?.data)
        when (val response = shoppingListsRepository.getCartShoppingListState()) {
            is Response.Success -> {
                shoppingListState.value = Resource.Success(response.data)
                uiState.update { it.copy(shoppingListState = response.data) }
            }
            is Response.Error -> shoppingListState.value = Resource.Error(response.source, response.message)
        }
    }

    companion object {
        // The forms the cart's suspend steps are called in from Java.
        @JvmStatic
        suspend fun refreshOrders(viewModel: CartViewModel) = viewModel.refreshOrders()

        @JvmStatic
        suspend fun refreshPreviewOfShoppingLists(viewModel: CartViewModel) = viewModel.refreshPreviewOfShoppingLists()

        @JvmStatic
        suspend fun refreshCartShoppingList(viewModel: CartViewModel) = viewModel.refreshCartShoppingList()
    }
}
