/*
 * Turns a list of cart item changes into a sync stream: a non-empty list goes to the cart
 * manager's update call, while an empty list yields one success with result code 0.
 */
package cz.ixlatia.app.user.cart

import cz.ixlatia.domain.common.Resource
import io.reactivex.Observable

internal class CartChangesMapper(private val cartManager: CartManagerImpl) : (List<CartItemChange>) -> Observable<Resource<ChangesSyncResult>> {

    override fun invoke(changes: List<CartItemChange>): Observable<Resource<ChangesSyncResult>> {
        val updateCartItems: Observable<Resource<ChangesSyncResult>> = cartManager.updateCartItems(changes)
        val noChanges: Observable<Resource<ChangesSyncResult>> = Observable.just(Resource.Success(ChangesSyncResult(0)))
        return if(changes.isNotEmpty()) updateCartItems else noChanges
    }
}
