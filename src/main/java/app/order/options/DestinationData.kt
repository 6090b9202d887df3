/*
 * Bundles the current destination entry, the destination types on offer and optional address
 * placeholders.
 */
package app.order.options

import cz.ixlatia.app.models.Destination
import placeholders.PlaceholdersState

data class DestinationData(
	@JvmField val currentDestination: DestinationListItem?,
	val availableTypes: List<Destination.Type>,
	@JvmField val placeholders: PlaceholdersState.AddressPlaceholders?
)
