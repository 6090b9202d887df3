package cz.ixlatia.app.user.cart

import cz.ixlatia.domain.common.Optional
import io.reactivex.Observable

/**
 * The cart as the app-wide view model follows it: the item count, whether the cart has been
 * loaded, and the store the cart belongs to (empty while none is chosen).
 */
interface CartManager {
    fun observeCartCount(): Observable<Int>

    fun initialized(): Observable<Boolean>

    fun observeStoreId(): Observable<Optional<Long>>
}
