/*
 * Logs any throwable under the StoreIdIssue tag, the same tag StoreIdEmptyLogger uses.
 */
package cz.ixlatia.app.user.cart

import cz.ixlatia.common.logThrowableWithTag

/**
 * StoreId error logger
 */
object StoreIdErrorLogger : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        logThrowableWithTag("StoreIdIssue", e)
    }
}
