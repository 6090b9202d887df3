/*
 * Presents a Destination as a courier list entry labelled by its address display text, or empty
 * when that is null.
 */
package app.order.options

import cz.ixlatia.app.models.Destination

data class AddressDestination(private val item: Destination, val selected: Boolean = false) : DestinationListItem {

	override fun getLabel(): String = item.address.display ?: ""

	override fun getType(): Destination.Type = Destination.Type.COURIER

	override fun getDestination(): Destination = item
}
