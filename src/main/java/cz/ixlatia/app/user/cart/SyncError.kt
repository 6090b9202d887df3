package cz.ixlatia.app.user.cart

/**
 * Statuses of a failed cart sync, as `CartReviewSyncResult.status` carries them (0, the default,
 * is no error).
 */
object SyncError {
    /** The sync failed; the result's errorMessage holds the text to show. */
    const val Message = 1
}
