/*
 * Maps a throwable to a message sync result, using an empty string when it has no message.
 */
package cz.ixlatia.app.user.cart

object ThrowableToMessageMapper : (Throwable) -> Any {
    override fun invoke(throwable: Throwable): Any {
        return CartReviewSyncResult(SyncError.Message, throwable.localizedMessage ?: "", null)
    }
}
