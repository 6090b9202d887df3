package cz.ixlatia.app.user.cart

import io.reactivex.Single
import io.reactivex.Flowable
import io.reactivex.Observable

class CartItemsLoader(private val owner: CartManagerImpl) : (Long) -> Any {
    /**
     * The Long argument is ignored. Each call builds a new syncer and stream over the stored cart
     * items.
     */
    override fun invoke(it: Long): Any {
        val cartItems = owner.cartStorage.getCartItems()
        val source = Single.fromObservable(io.reactivex.Observable.fromPublisher(cartItems.take(1))).l()
        val syncer = CartReviewSyncer(owner)
        val synced = source.v { items -> syncer(items) }
        // Errors reaching this lambda are logged and become a status 1 sync result.
        return synced.onErrorReturn { error -> CartLoadErrorLogger(error) }
    }
}
