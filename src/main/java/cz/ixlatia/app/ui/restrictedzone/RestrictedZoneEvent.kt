/*
 * Events for the restricted zone screen; GoToWeb carries a list of URLs, empty by default.
 */
package cz.ixlatia.app.ui.restrictedzone

sealed class RestrictedZoneEvent {
    data class GoToWeb(val urls: List<String> = listOf()) : RestrictedZoneEvent()
}
