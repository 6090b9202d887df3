/*
 * Removes one cart item by sending a single Remove change through the manager's updateCartItems,
 * logging each emitted sync resource and then turning it into a string resource.
 */
package cz.ixlatia.app.user.cart

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.CartSource
import io.reactivex.Observable
import java.util.UUID

internal class RemoveCartItemFunction(private val manager: CartManagerImpl) : (Long) -> Observable<Resource<String>> {
    override fun invoke(itemId: Long): Observable<Resource<String>> {
        // Owner id 0, quantity 0 and the Unknown source fill the remaining fields of the Remove
        // change, and a fresh UUID identifies it.
        val change = CartItemChange(itemId, 0L, 0, CartChangeType.Remove, UUID.randomUUID().toString(), CartSource.Unknown)
        return manager.updateCartItems(listOf(change))
                .doOnNext(SyncResultLogger)
                .map(SyncDataToStringResource)
    }
}
