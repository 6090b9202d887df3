/*
 * On every call, runs CartManagerImpl.restartRefreshTimer for its manager and returns that cart
 * state; the resource is ignored.
 */
package cz.ixlatia.app.user.cart

import cz.ixlatia.domain.common.Resource

class ResourceToCartState(private val cartManager: CartManagerImpl) :
    (Resource<CartReview>) -> CartState {
    override fun invoke(it: Resource<CartReview>): CartState {
        return CartManagerImpl.restartRefreshTimer(cartManager)
    }
}
