/*
 * Builds a CartReviewSyncResult whose errorMessage is the throwable's message, or an empty string
 * when that is null.
 */
package cz.ixlatia.app.vm.cart

import cz.ixlatia.app.user.cart.CartReviewSyncResult

internal object ThrowableToFailureEntry : (Throwable) -> CartReviewSyncResult {
    override fun invoke(throwable: Throwable): CartReviewSyncResult {
        return CartReviewSyncResult(
            errorMessage = throwable.message.orEmpty()
        )
    }
}
