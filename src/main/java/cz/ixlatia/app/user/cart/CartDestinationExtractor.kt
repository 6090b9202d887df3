package cz.ixlatia.app.user.cart

import cz.ixlatia.app.models.Destination

/**
 * Cart context destination getter into [Destination] optional
 */
object CartDestinationExtractor : (CartContext) -> Destination? {
    override fun invoke(it: CartContext): Destination? {
        // Used by DestinationMapper; returns null when the context has no destination.
        return it.destination
    }
}
