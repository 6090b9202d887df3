/*
 * Exposes the cart store as RxJava Flowables and forwards item changes to it, converting types on
 * the way. Subject and optional streams become Flowables that keep only the latest value when the
 * consumer lags, and store ids are rewrapped through OptionalUnwrapMapper.
 */
package cz.ixlatia.app.source

import cz.ixlatia.app.user.UserRepository2
import cz.ixlatia.app.user.cart.CartRepository
import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.model.CartSource
import cz.ixlatia.domain.model.CartState
import cz.ixlatia.domain.model.cart.CartItemReview
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

/**
 * Provides reactive access to all data related to user's cart
 */
internal class CartDataSourceImpl(
    private val cartStore: CartRepository,
    userRepository: UserRepository2
) : app.cart.CartRepository {

    override fun getCartStates(id: Long): Flowable<List<CartState>> = cartStore.getCartStates(id)

    /**
     * The cart subject is cast to a BehaviorSubject, so a new subscriber first gets the last
     * message; any other subject type makes the cast throw.
     */
    override fun observeMessages(): Flowable<ConsumableEvent<String>> =
        (cartStore.getCartSubject() as io.reactivex.subjects.BehaviorSubject<ConsumableEvent<String>>).toFlowable(BackpressureStrategy.LATEST)

    override fun observeCartCount(): Flowable<Optional<Long>> =
        cartStore.observeStoreId().toFlowable(BackpressureStrategy.LATEST).map { OptionalUnwrapMapper(it) as Optional<Long> }

    /**
     * Same stream as observeCartCount, which emits the store id.
     */
    override fun getStoreId(): Flowable<Optional<Long>> = observeCartCount()

    override fun observeCartItems(): Flowable<List<CartItemReview>> =
        cartStore.getCartItems().map(CartItemsToReviewsMapper)

    /**
     * A missing price id is sent as 0; the store takes the price id before the amount.
     */
    override fun addItem(productId: Long, amount: Int, priceId: Long?, source: CartSource) =
        cartStore.addItem(productId, priceId ?: 0, amount, source)

    override fun removeItem(productId: Long, amount: Int, priceId: Long?, source: CartSource) =
        cartStore.updateQuantity(productId, priceId ?: 0, amount, source)
}
