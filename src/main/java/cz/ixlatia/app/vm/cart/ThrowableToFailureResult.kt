/*
 * Produces a CartReviewSyncResult from a Throwable, with errorMessage holding its message or empty
 * text for null.
 */
package cz.ixlatia.app.vm.cart

import cz.ixlatia.app.user.cart.CartReviewSyncResult

internal object ThrowableToFailureResult : (Throwable) -> CartReviewSyncResult {
    override fun invoke(throwable: Throwable): CartReviewSyncResult {
        return CartReviewSyncResult(
            errorMessage = throwable.message.orEmpty()
        )
    }
}
