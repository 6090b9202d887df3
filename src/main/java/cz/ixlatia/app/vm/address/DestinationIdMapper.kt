/*
 * Maps a destination to its id for the selected-destination stream.
 */
package cz.ixlatia.app.vm.address

import cz.ixlatia.app.models.Destination

object DestinationIdMapper : (Destination) -> Long {

    override fun invoke(destination: Destination) = destination.id
}
