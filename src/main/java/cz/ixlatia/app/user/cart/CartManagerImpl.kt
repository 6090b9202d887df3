package cz.ixlatia.app.user.cart

import android.content.Context
import cz.ixlatia.api.CartResponseConverter
import cz.ixlatia.api.CartService
import cz.ixlatia.api.CategoryApi
import cz.ixlatia.api.dto.request.cart.CartUpdateRequestDto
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
import network.result.Result2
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
) {
    /** The last cart review (or the error of loading it); empty before the first load. */
    @JvmField val reviewSubject: BehaviorSubject<Optional<Resource<Any>>> = BehaviorSubject.createDefault(Optional.empty())

    /** The cart as the server last returned it; empty when there is none. */
    @JvmField val cartSubject: BehaviorSubject<Optional<CartContext>> = BehaviorSubject.createDefault(Optional.empty())

    /** Carts the server answered with after a change was sent. */
    @JvmField val cartMessages: PublishSubject<CartContext> = PublishSubject.create()

    @JvmField val cartItemsSubject: BehaviorSubject<List<CartItem>> = BehaviorSubject.createDefault(emptyList())

    /** Whether a user is signed in; the cart is reloaded only then. */
    @JvmField val authorizedSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    /** True while changes wait to be sent. */
    @JvmField val syncPending: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    @JvmField val refreshLock = Any()

    @JvmField var refreshDisposable: Disposable? = null

    fun setAuthorizedState(authorized: Boolean) {
        authorizedSubject.onNext(authorized)
        if (authorized) scheduleRefresh()
    }

    fun setCart(cart: CartContext?) {
        cartSubject.onNext(cart.toOptional())
        cartItemsSubject.onNext(cart?.cartItems ?: emptyList())
    }

    fun cacheCart(cart: CartContext) = setCart(cart)

    fun emitCartMessage(cart: CartContext) = cartMessages.onNext(cart)

    fun cacheCartReview(review: Any) {
        reviewSubject.onNext(Resource.Success(review).toOptional())
    }

    fun setCartReview(review: Any) = cacheCartReview(review)

    fun clearCartSync() {
        syncPending.onNext(false)
    }

    /** Loads the cart review; the answer's body is emitted, empty when the call failed. */
    fun refreshCart(): Single<Optional<*>> =
        cartApi.remoteDataSource.getCartReview("v3")
            .map { CartResponseConverter(cartV2Api)(it) }
            .subscribeOn(cartApi.scheduler)
            .map { (it as? Result2.Success<*>)?.content.toOptional() }

    /**
     * Sends the changes to the cart API. On success they leave the storage; a failure without an
     * HTTP status drops them too, other failures keep them for the next sync.
     */
    fun updateCartItems(changes: List<CartItemChange>): Observable<Resource<ChangesSyncResult>> {
        if (changes.isEmpty()) return Observable.just(Resource.Success(ChangesSyncResult(0)))
        syncPending.onNext(true)
        return cartV2Api.api.updateCart(CartUpdateRequestDto(CartItemChangesToDtoMapper(changes)), "v2")
            .map { CartResponseConverter(cartV2Api)(it) }
            .subscribeOn(cartV2Api.scheduler)
            .toObservable()
            .map { response ->
                val code = when (response) {
                    is Result2.Error.Server -> response.httpCode
                    is Result2.Error.Restricted -> response.httpCode
                    is Result2.Error.Unauthorized -> response.httpCode
                    is Result2.Error.Message -> response.httpCode ?: 0
                    else -> 0
                }
                if (response is Result2.Success<*> || code == 0) {
                    cartStorage.replaceAll(changes)
                    clearCartSync()
                    Resource.Success(ChangesSyncResult(0))
                } else {
                    Resource.Error(ErrorSource.THROWABLE, (response as? Result2.Error)?.message, ChangesSyncResult(1))
                }
            }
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

    companion object {
        const val REFRESH_DELAY_SECONDS = 60L
    }
}
