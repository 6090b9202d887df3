/*
 * Handles a failed auth call: it prints the Throwable, recomputes the state from stored
 * credentials, clears the cart, then sets state 0. Input that is not a Throwable throws
 * ClassCastException.
 */
package cz.ixlatia.app.auth

import cz.ixlatia.app.user.cart.CartRepository

class AuthFailureHandler(private val manager: AuthManager) : (Any) -> Any {
    override fun invoke(input: Any): Any {
        (input as Throwable).printStackTrace()
        manager.updateStateFrom(manager.getCredentials())
        (manager.cartLazy.value as CartRepository).clear()
        manager.setState(0)

        return Unit
    }
}
