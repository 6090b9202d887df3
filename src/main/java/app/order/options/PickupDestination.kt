/*
 * Presents a Destination as a pickup-point list entry labelled by its name, always typed
 * IXLATIA_POINT.
 */
package app.order.options

import cz.ixlatia.app.models.Destination

data class PickupDestination(private val item: Destination, val selected: Boolean = false): DestinationListItem {

	override fun getLabel(): String = item.name

	override fun getType(): Destination.Type = Destination.Type.IXLATIA_POINT

	override fun getDestination(): Destination = item

}
