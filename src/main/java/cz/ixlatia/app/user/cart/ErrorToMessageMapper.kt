/*
 * Maps any throwable to a sync result with code 1 and its message.
 */
package cz.ixlatia.app.user.cart

internal object ErrorToMessageMapper : (Throwable) -> CartReviewSyncResult {
    override fun invoke(t: Throwable): CartReviewSyncResult =
        CartReviewSyncResult(1, t.localizedMessage.orEmpty(), null)
}
