/*
 * Clears the manager's cart storage and reports true; exceptions from the deletion propagate to
 * the caller.
 */
package cz.ixlatia.app.user.cart

import java.util.concurrent.Callable

class ClearCartCallable(private val repository: CartManagerImpl) : Callable<Boolean> {

    override fun call(): Boolean {
        repository.cartStorage.deleteAll()
        return true
    }
}
