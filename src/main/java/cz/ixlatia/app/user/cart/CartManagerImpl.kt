package cz.ixlatia.app.user.cart

import android.content.Context
import cz.ixlatia.api.CartResponseConverter
import cz.ixlatia.api.CartService
import cz.ixlatia.api.CategoryApi
import cz.ixlatia.api.dto.request.cart.CartBannerCloseRequestDto
import cz.ixlatia.api.dto.request.cart.CartUpdateRequestDto
import cz.ixlatia.api.dto.response.cart.CartReviewDto
import cz.ixlatia.app.source.CartItemsToReviewsMapper
import cz.ixlatia.domain.common.Response
import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.domain.model.CartState
import cz.ixlatia.domain.model.CartSource
import cz.ixlatia.domain.model.cart.CartItemReview
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import cz.ixlatia.app.user.cart.storage.CartStorage
import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.common.toOptional
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import network.result.NetworkResult
import java.util.concurrent.TimeUnit

/**
 * Cart sync state machine behind the cart repository: it holds the cart and its review, keeps the
 * pending item changes in [cartStorage], sends them to the cart API and reloads the review on a
 * refresh timer.
 */
class CartManagerImpl(
    @JvmField val context: Context,
    @JvmField val cartStorage: CartStorage,
    @JvmField val cartV2Api: CartService,
    @JvmField val cartApi: CategoryApi
) : CartManager, CartRepository {
    /** The last cart review (or the error of loading it); empty before the first load. */
    @JvmField val reviewSubject: BehaviorSubject<Optional<Resource<Any>>> = BehaviorSubject.createDefault(Optional.empty())

    /** The cart as the server last returned it; empty when there is none. */
    @JvmField val cartSubject: BehaviorSubject<Optional<CartContext>> = BehaviorSubject.createDefault(Optional.empty())

    /** The messages of changes the server refused. */
    @JvmField val messagesSubject: BehaviorSubject<ConsumableEvent<String>> = BehaviorSubject.create()

    /** Carts the server answered with after a change was sent. */
    @JvmField val cartMessages: PublishSubject<CartContext> = PublishSubject.create()

    @JvmField val cartItemsSubject: BehaviorSubject<List<CartItem>> = BehaviorSubject.createDefault(emptyList())

    /** Whether a user is signed in; the cart is reloaded only then. */
    @JvmField val authorizedSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    /** True while changes wait to be sent. */
    @JvmField val syncPending: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    @JvmField val refreshLock = Any()

    @JvmField var refreshDisposable: Disposable? = null

    /** The number of items in the cart; 0 while there is none. */
    override fun observeCartCount(): Observable<Int> = cartItemsSubject.map { it.size }

    /** Whether the cart has been loaded from the server. */
    override fun initialized(): Observable<Boolean> = cartSubject.map { !it.isEmpty() }

    override fun observeStoreId(): Observable<Optional<Long>> = cartSubject.map { cart -> cart.get()?.store?.storeId.toOptional() }

    fun setAuthorizedState(authorized: Boolean) {
        authorizedSubject.onNext(authorized)
        if (authorized) scheduleRefresh()
    }

    /** The cart becomes the cart; its items are also kept in [cartStorage], where each product's cart state adds its pending changes to them. */
    fun setCart(cart: CartContext?) {
        cartStorage.save(ArrayList(cart?.cartItems ?: emptyList()))
        cartSubject.onNext(cart.toOptional())
        cartItemsSubject.onNext(cart?.cartItems ?: emptyList())
    }

    fun cacheCart(cart: CartContext) = setCart(cart)

    fun emitCartMessage(cart: CartContext) = cartMessages.onNext(cart)

    fun cacheCartReview(review: Any) {
        reviewSubject.onNext(Resource.Success(review).toOptional())
    }

    fun setCartReview(review: Any) = cacheCartReview(review)

    override fun clearCartSync() {
        syncPending.onNext(false)
    }

    /** Loads the cart review and keeps it (CartReviewResponseHandler); emits it, or the last one kept when the call failed. */
    fun refreshCart(): Single<Optional<*>> =
        cartApi.remoteDataSource.getCartReview("v3")
            .map { CartResponseConverter(cartV2Api)(it) }
            .subscribeOn(cartApi.scheduler)
            .map(CartReviewResponseHandler(this))

    /**
     * Sends the changes to the cart API through [ProductChangesSubmitter] (as update DTOs, to
     * [UpdateCartItemsMapper]); the cart the server answers with becomes the cart, and its review
     * (the cart screen's rows and total) is loaded again before the result is emitted. Without
     * changes the server's cart is loaded ([CartRefreshFunction]), so a login's sync signals once
     * the cart has loaded. True in [syncPending] until a send succeeds.
     */
    @Suppress("UNCHECKED_CAST")
    fun updateCartItems(changes: List<CartItemChange>): Observable<Resource<ChangesSyncResult>> {
        if (changes.isEmpty()) return CartRefreshFunction(this)(true).map { Resource.Success(ChangesSyncResult(0)) }
        syncPending.onNext(true)
        return (ProductChangesSubmitter(this)(changes) as Observable<Resource<ChangesSyncResult>>)
            .doOnNext { if (it is Resource.Success) clearCartSync() else if (it is Resource.Error) messagesSubject.onNext(ConsumableEvent(it.message ?: "")) }
            .concatMap { result -> refreshCart().map { result }.onErrorReturnItem(result).toObservable() }
    }

    /** Restarts the refresh timer: the review is reloaded after [REFRESH_DELAY_SECONDS]. */
    fun restartRefreshTimer(): Resource<Unit> {
        synchronized(refreshLock) {
            refreshDisposable?.dispose()
            refreshDisposable = Observable.timer(REFRESH_DELAY_SECONDS, TimeUnit.SECONDS)
                .filter { authorizedSubject.value == true }
                .flatMapSingle { refreshCart() }
                .subscribe({}, { it.printStackTrace() })
        }
        return Resource.Success(Unit)
    }

    /** Reloads the review now, unless a reload is already waiting. */
    fun scheduleRefresh() {
        synchronized(refreshLock) {
            if (refreshDisposable?.isDisposed == false) return
            refreshDisposable = refreshCart().subscribe({}, { it.printStackTrace() })
        }
    }

    /** True once a sync has brought the server's answer to the changes. */
    private val changesSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    private var syncDisposable: Disposable? = null

    override fun addAllTo(cartSource: CartSource, cartItemNormal: CartItem.CartItemNormal): Observable<Resource<ChangesSyncResult>> {
        ModifyCartItemTask(cartItemNormal.amount, this, cartItemNormal.productId, cartItemNormal.priceId, cartSource).run()
        return sendPendingChanges()
    }

    override fun addItem(productId: Long, relatedId: Long?, quantity: Int, cartSource: CartSource) {
        ModifyCartItemTask(quantity, this, productId, relatedId, cartSource).run()
        sync()
    }

    override fun addToCart(cartItemNormal: CartItem.CartItemNormal, cart: CartSource.Cart) = addAllTo(cart, cartItemNormal)

    override fun cancelSync() {
        synchronized(this) { syncDisposable?.dispose() }
    }

    override fun clear() {
        ClearCartCallable(this).call()
        setCart(null)
    }

        override fun execute(cartCommand: CartCommand): Any? = cartCommand.execute(this)

    override fun fetchItem(itemId: Long): Response<CartItem> =
        cartItemsSubject.value.orEmpty().firstOrNull { it.productId == itemId }
            ?.let { Response.Success(it) } ?: Response.Error(ErrorSource.THROWABLE, "No cart item $itemId")

    override fun findByProductId(productId: String): Observable<Optional<CartItem>> =
        cartItemsSubject.map { items -> items.firstOrNull { it.productId.toString() == productId }.toOptional() }

    override fun getCartId(): Long = cartSubject.value?.get()?.let { (it as? CartV2)?.cartId } ?: 0L

    override fun getCartItems(): Flowable<List<CartItem>> = cartItemsSubject.toFlowable(BackpressureStrategy.LATEST)

    override fun getCartSingle(): Single<Optional<CartContext>> = cartSubject.firstOrError()

    override fun getCartTotalSingle(): Single<Int> = observeTotal().firstOrError()

    override fun getCartSubject(): BehaviorSubject<ConsumableEvent<String>> = messagesSubject

    override fun getCartStates(productId: Long): Flowable<List<CartState>> = cartStorage.observeItem(productId) as Flowable<List<CartState>>

    override fun getChangesSubject(): BehaviorSubject<Boolean> = changesSubject

    override fun isCartSynced(): Flowable<Boolean> = syncPending.map { !it }.toFlowable(BackpressureStrategy.LATEST)

    override fun items(): Flowable<List<CartItem>> = getCartItems()

    override fun observeAll(): Flowable<List<CartItem>> = getCartItems()

    override fun observeAllItems(): Observable<Resource<List<CartItem>>> = cartItemsSubject.map { Resource.Success(it) }

    override fun observeById(itemId: Long): Observable<Optional<CartItem>> =
        cartItemsSubject.map { items -> items.firstOrNull { it.productId == itemId }.toOptional() }

    override fun observeCart(): Observable<Optional<CartContext>> = cartSubject

        override fun observeCartInfo(): Observable<Optional<CartContext>> = cartSubject

    override fun observeCartResource(): Flowable<Optional<Resource<CartContext>>> =
        cartSubject.map { cart -> cart.get()?.let { Resource.Success(it) as Resource<CartContext> }.toOptional() }
            .toFlowable(BackpressureStrategy.LATEST)

    override fun observeCartState(): Observable<Resource<List<CartItem>>> = observeAllItems()

    override fun observeChanges(): Flowable<List<CartItemReview>> =
        getCartItems().map(CartItemsToReviewsMapper)

    override fun observeItem(itemId: Long): Flowable<Optional<CartItem>> = observeById(itemId).toFlowable(BackpressureStrategy.LATEST)

    override fun observePendingChanges(): Flowable<List<CartItemChange>> = cartStorage.allItems

    override fun observeProduct(productId: Long): Observable<Optional<CartItem>> = observeById(productId)

    override fun observeSummary(): Flowable<Optional<CartContext>> = cartSubject.toFlowable(BackpressureStrategy.LATEST)

    /** The number of pieces in the cart, all items together. */
    override fun observeTotal(): Flowable<Int> = getCartItems().map { items -> items.sumOf { it.amount } }

    override fun observeStoreCart(storeId: Long): Observable<Optional<CartContext>> =
        cartSubject.map { cart -> cart.get()?.takeIf { it.store?.storeId == storeId }.toOptional() }

    override fun observeStatus(): Observable<Boolean> = syncPending

    override fun removeFromCart(amount: Int, cartSource: CartSource, cartItemNormal: CartItem.CartItemNormal): Observable<Resource<ChangesSyncResult>> {
        CartItemModifyTask(amount, this, cartItemNormal.productId, cartItemNormal.priceId, cartSource).run()
        return sendPendingChanges()
    }

    /** Sends the pending changes now; a sync already running is replaced. */
    override fun sync() {
        synchronized(this) {
            syncDisposable?.dispose()
            syncDisposable = sendPendingChanges().subscribe({}, { it.printStackTrace() })
        }
    }

    /** Takes [delta] pieces of the product at price [quantity] (its price id, as callers pass it) off the cart. */
    override fun updateQuantity(productId: Long, quantity: Long, delta: Int, source: CartSource) {
        CartItemModifyTask(delta, this, productId, quantity, source).run()
        sync()
    }

    override fun clearCartRequest(): Observable<Resource<*>> =
        cartV2Api.api.clearCart("v3")
            .map { CartResponseConverter(cartV2Api)(it) }
            .subscribeOn(cartApi.scheduler)
            .map { response ->
                if (response is NetworkResult.Success) {
                    clear()
                    scheduleRefresh()
                }
                toResource(response, Unit)
            }
            .toObservable()
            .startWith(Resource.Processing<Unit>())

    override fun observeCartReview(): Observable<Optional<Resource<Any>>> = reviewSubject

    override fun resolveConflict(bannerType: String): Observable<Resource<*>> =
        cartApi.remoteDataSource.closeCartBanner("v3", CartBannerCloseRequestDto(bannerType))
            .map { CartResponseConverter(cartV2Api)(it) }
            .subscribeOn(cartApi.scheduler)
            .flatMap { closed -> if (closed is NetworkResult.Success) refreshCart().map { closed } else Single.just(closed) }
            .map { toResource(it, Unit) }
            .toObservable()

    override fun restoreProduct(productId: Long): Observable<Resource<*>> =
        reviewCall(cartApi.remoteDataSource.keepProduct("v3", productId))

    override fun removeGift(productId: Long): Observable<Resource<*>> =
        reviewCall(cartApi.remoteDataSource.removeGiftFromCart("v3", productId))

    override fun removeProduct(source: CartSource, key: CartKey.Product): Observable<Resource<*>> =
        setQuantity(0, source, key)

    /**
     * Queues the difference between [quantity] and the pieces the product has now, and sends it.
     * The line is found by its product, as fetchItem and observeById find it.
     */
    override fun setQuantity(quantity: Int, source: CartSource, key: CartKey.Product): Observable<Resource<*>> {
        val current = cartItemsSubject.value.orEmpty()
            .firstOrNull { it.productId == key.productId }?.amount ?: 0
        val delta = quantity - current
        if (delta > 0) ModifyCartItemTask(delta, this, key.productId, key.priceId, source).run()
        if (delta < 0) CartItemModifyTask(delta, this, key.productId, key.priceId, source).run()
        return sendPendingChanges().map<Resource<*>> { it }
    }

    /** Status 1 while changes wait to be sent; otherwise the server's validation. */
    override fun validateCart(): Observable<Resource<*>> =
        PendingChangesValidator(this)(Resource.Success<ValidateCartResult>(ValidateCartResult(null, if (syncPending.value == true) 1 else 0)))

    /** A cart-review call: the review it answers with is kept (CartReviewResponseHandler). */
    private fun reviewCall(call: Single<retrofit2.adapter.rxjava2.Result<CartReviewDto>>): Observable<Resource<*>> =
        call.map { CartResponseConverter(cartV2Api)(it) }
            .subscribeOn(cartApi.scheduler)
            .map { toResource(it, CartReviewResponseHandler(this)(it).get()) }
            .toObservable()

    private fun toResource(response: NetworkResult<*>, data: Any?): Resource<*> = when (response) {
        is NetworkResult.Success -> Resource.Success<Any>(data)
        is NetworkResult.Error.Server -> Resource.Error<Any>(ErrorSource.SERVER, response.serverError.message)
        is NetworkResult.Error -> Resource.Error<Any>(ErrorSource.THROWABLE, response.message)
    }

    private fun sendPendingChanges(): Observable<Resource<ChangesSyncResult>> =
        cartStorage.allItems.firstOrError().toObservable()
            .flatMap { updateCartItems(it) }
            .doOnNext { if (it is Resource.Success) changesSubject.onNext(true) }

    companion object {
        const val REFRESH_DELAY_SECONDS = 60L
    }
}
