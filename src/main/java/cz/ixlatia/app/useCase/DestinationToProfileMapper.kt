/*
 * Maps a destination to profile address info that holds only the destination's display value.
 */
package cz.ixlatia.app.useCase

import cz.ixlatia.app.models.Destination
import cz.ixlatia.app.vm.profile.ProfileAddressInfo

internal object DestinationToProfileMapper : (Destination) -> ProfileAddressInfo {

    override operator fun invoke(destination: Destination): ProfileAddressInfo =
        ProfileAddressInfo(destination.display)
}
