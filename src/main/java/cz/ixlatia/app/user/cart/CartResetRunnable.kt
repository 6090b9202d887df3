/*
 * Resets the local cart by emptying cart storage, clearing the cart sync and then setting no cart.
 */
package cz.ixlatia.app.user.cart

import io.reactivex.functions.Action

class CartResetRunnable(private val cartPresenter: CartManagerImpl) : Action {
    override fun run() {
        cartPresenter.cartStorage.deleteAll()
        cartPresenter.clearCartSync()
        cartPresenter.setCart(null)
    }
}
