/*
 * Turns a throwable into a failed sync result with status 1, using an empty message when the
 * throwable has no localized one.
 */
package cz.ixlatia.app.user.cart

internal object ThrowableToSyncErrorResult : (Throwable) -> CartReviewSyncResult {

    override fun invoke(throwable: Throwable): CartReviewSyncResult {
        return CartReviewSyncResult(1, throwable.localizedMessage ?: "")
    }
}
