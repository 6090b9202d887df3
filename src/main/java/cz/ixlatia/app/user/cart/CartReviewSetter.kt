/*
 * Stores a subscription's Disposable on the manager as refreshDisposable, writing it while holding
 * refreshLock.
 */
package cz.ixlatia.app.user.cart

import io.reactivex.disposables.Disposable

class CartReviewSetter(private val manager: CartManagerImpl) : (Disposable) -> Unit {
    override fun invoke(it: Disposable) = synchronized(manager.refreshLock) {
        manager.refreshDisposable = it
        Unit
    }
}
