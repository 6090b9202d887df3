/*
 * Starts a cart refresh after a sync and emits the sync result passed in, whether the refresh
 * succeeds or fails, as an observable.
 */
package cz.ixlatia.app.user.cart

import cz.ixlatia.domain.common.Resource
import io.reactivex.Single

class CartSyncChainer(private val owner: CartManagerImpl) : (Resource<List<CartItem>>) -> Any {
    override fun invoke(resultRes: Resource<List<CartItem>>): Any {
        val cart = owner.refreshCart()
        // The supplier discards the refresh's optional value and yields resultRes instead.
        val supplier = CartResultSupplier(resultRes)
        val mapped = cart.map { optional -> supplier(optional) }
        // Any failure still emits the original sync result
        return mapped.onErrorReturn { resultRes }.toObservable()
    }
}
