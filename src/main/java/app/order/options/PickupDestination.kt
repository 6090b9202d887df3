package app.order.options

import cz.ixlatia.app.models.Destination

data class PickupDestination(override val destination: Destination, val selected: Boolean = false): DestinationListItem {

	/**
	 * Pickup items show the destination name, not the address.
	 */
	override val label get() = destination.name

	override val type = Destination.Type.IXLATIA_POINT

}
