/*
 * Identity mapping for an optional destination, which returns the received instance unchanged.
 */
package cz.ixlatia.app.user.cart

import cz.ixlatia.app.models.Destination
import cz.ixlatia.domain.common.Optional

internal object PassThroughOptionalMapper : (Optional<Destination>) -> Optional<Destination> {
    override fun invoke(oDestination: Optional<Destination>): Optional<Destination> = oDestination
}
