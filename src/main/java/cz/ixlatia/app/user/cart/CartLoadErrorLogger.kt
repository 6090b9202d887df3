/*
 * Logs a throwable, then returns a sync result whose first argument is 1 and whose message is the
 * localized message, or empty when missing.
 */
package cz.ixlatia.app.user.cart

import cz.ixlatia.common.logThrowable

object CartLoadErrorLogger : (Throwable) -> Any {
    override fun invoke(it: Throwable): Any {
        logThrowable(it)
        return CartReviewSyncResult(
            1,
            it.localizedMessage.orEmpty(),
            null
        )
    }
}
