/*
 * Ignores its Long argument and builds a stream from the owner's stored cart items, passing each
 * emitted item list through a cart review syncer.
 */
package cz.ixlatia.app.user.cart

import `is`.s_2
import io.reactivex.internal.operators.flowable.m0_2
import io.reactivex.internal.operators.observable.p_2
import io.reactivex.internal.operators.observable.w_2

class CartItemsLoader(private val owner: CartManagerImpl) : (Long) -> Any {
    override fun invoke(it: Long): Any {
        val cartItems = owner.cartStorage.observeCartItems()
        val source = s_2.e(p_2(m0_2(cartItems))).l()
        // One syncer is created per call and shared by every emission of this stream.
        val syncer = CartReviewSyncer(owner)
        val synced = source.v { items -> syncer(items) }
        // Hands CartLoadErrorLogger to the wrapper as its error function.
        return w_2(synced) { error -> CartLoadErrorLogger(error) }
    }
}
