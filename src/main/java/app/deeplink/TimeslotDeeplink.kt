/*
 * Maps the app-scheme timeslot_reservation link to a fixed timeslots link with mode=4, ignoring
 * the rest of the URL.
 */
package app.deeplink

import androidx.core.net.toUri

object TimeslotDeeplink : Deeplink() {
    private const val typeId = 21
    private val timeslotRegex = "${prefix}(\\?timeslot_reservation)(?!_)"

    override fun canHandle(url: String) = url.matchesPattern(timeslotRegex)

    override fun createFromUrl(url: String): DeeplinkAction {
        val link = "groceryapp://timeslots?mode=4"
        return toAction(link.toUri())
    }

    override val type = typeId
}
