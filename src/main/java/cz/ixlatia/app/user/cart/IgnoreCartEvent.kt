/*
 * Accepts a disposable and does nothing, so it neither keeps nor disposes it.
 */
package cz.ixlatia.app.user.cart

/**
 * Ignores the received disposable
 */
object IgnoreCartEvent : (io.reactivex.disposables.Disposable) -> Unit {
    override fun invoke(disposable: io.reactivex.disposables.Disposable) {
    }
}
