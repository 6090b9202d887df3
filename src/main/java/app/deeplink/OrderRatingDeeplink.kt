/*
 * Recognizes the prefixed orderRating path and hands the incoming URL, unchanged, to toAction as
 * the resulting action.
 */
package app.deeplink

import android.net.Uri

object OrderRatingDeeplink : Deeplink() {
    private val orderRatingRegex = "${prefix}orderRating"

    override val type: Int = 22

    override fun canHandle(url: String) = url.matchesPattern(orderRatingRegex)

    override fun createFromUrl(url: String): DeeplinkAction {
        val deepLink = Uri.parse(url)
        return deepLink.toAction()
    }
}
