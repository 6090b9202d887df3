/*
 * Logs a throwable under the cart item crash tag and returns nothing.
 */
package cz.ixlatia.app.user.cart

import cz.ixlatia.common.logThrowableWithTag

object CartItemCrashLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        logThrowableWithTag("CART_ITEM_CRASH_TAG", throwable)
    }
}
