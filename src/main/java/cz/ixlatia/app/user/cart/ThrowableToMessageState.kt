/*
 * Builds the same message sync result as ThrowableToMessageMapper, with empty text when the
 * message is absent.
 */
package cz.ixlatia.app.user.cart

object ThrowableToMessageState : (Throwable) -> Any? {
    override fun invoke(throwable: Throwable): Any? = CartReviewSyncResult(SyncError.Message, throwable.localizedMessage ?: "", null)
}
