/*
 * Restricted zone UI state with at most one pending event, null until the view model sets one.
 */
package cz.ixlatia.app.ui.restrictedzone

import cz.ixlatia.common.ConsumableEvent

data class RestrictedZoneState(
    val event: ConsumableEvent<RestrictedZoneEvent>? = null,
)
