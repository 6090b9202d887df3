/*
 * Maps a throwable to a sync result whose first argument is 1 and whose message is the localized
 * message, or empty when there is none.
 */
package cz.ixlatia.app.user.cart

object CartErrorStateMapper : (Throwable) -> Any {
    override fun invoke(it: Throwable): Any = CartReviewSyncResult(
        1,
        it.localizedMessage.orEmpty(),
        null
    )
}
