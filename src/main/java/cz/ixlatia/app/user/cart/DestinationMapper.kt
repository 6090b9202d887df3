/*
 * Maps an optional cart context to an optional destination through CartDestinationExtractor;
 * CartCache applies it to the cart optionals that have already been made safe from errors.
 */
package cz.ixlatia.app.user.cart

import cz.ixlatia.app.models.Destination
import cz.ixlatia.domain.common.Optional

/**
 * Map optional cart context to optional destination
 */
object DestinationMapper : (Optional<CartContext>) -> Optional<Destination> {
    override fun invoke(oDestination: Optional<CartContext>): Optional<Destination> {
        return oDestination.map(CartDestinationExtractor)
    }
}
