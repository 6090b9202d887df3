/*
 * Groups destinations of one type as a list item whose id is the list's hash, so equal lists share
 * an id.
 */
package app.order.options

import cz.ixlatia.app.models.Destination
import cz.ixlatia.domain.model.ListItem

data class DestinationGroup(val destinations: List<Destination>, val type: Destination.Type) : ListItem {

	override val itemId: Long
		get() = destinations.hashCode().toLong()
}
