/*
 * On failure, sets the owner's authorized state to false, then logs the throwable through the
 * common logger.
 */
package cz.ixlatia.app.user.cart

import cz.ixlatia.common.logThrowable

class CartLoadingFailureHandler(private val owner: CartManagerImpl) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        owner.setAuthorizedState(false)
        logThrowable(throwable)
    }
}
