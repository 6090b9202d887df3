/*
 * An Rx completion action that clears the cart and then sets the manager's state to 0.
 */
package cz.ixlatia.app.auth

import cz.ixlatia.app.user.cart.CartRepository
import io.reactivex.functions.Action

class LogoutAction(private val manager: AuthManager) : Action {

    override fun run() {
        (manager.cartLazy.value as CartRepository).clear()
        manager.setState(0)
    }
}
