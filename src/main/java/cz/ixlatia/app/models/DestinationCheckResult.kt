/*
 * Outcome of checking a destination: either it changed, or it needs action because of listed cart
 * conflicts.
 */
package cz.ixlatia.app.models

sealed class DestinationCheckResult() {
    data class Changed(val destination: Destination)  : DestinationCheckResult()
    data class ActionRequired(val destination: Destination, val conflicts: List<AddressCartConflict.Conflict>)  : DestinationCheckResult()
}
