/*
 * Immutable lookup result pairing a session id with address suggestions; the defaults are
 * NO_SESSION_ID and an empty list.
 */
package cz.ixlatia.app.models

data class AutoCompleteLookupResult(
    val sessionId: String = NO_SESSION_ID,
    val addresses: List<AutoCompleteAddressV2> = emptyList()
) {
    companion object {
        const val NO_SESSION_ID = ""
    }
}
