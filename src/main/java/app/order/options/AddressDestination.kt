package app.order.options

import cz.ixlatia.app.models.Destination

data class AddressDestination(override val destination: Destination, val selected: Boolean = false) : DestinationListItem {

	/**
	 * An address with no display text gives an empty label.
	 */
	override val label get() = destination.address.display ?: ""

	override val type = Destination.Type.COURIER
}
