/*
 * Returns a cart context's destination, or null when the context has none.
 */
package cz.ixlatia.app.user.cart

import cz.ixlatia.app.models.Destination

/**
 * Cart context destination getter
 */
object DestinationGetter : (CartContext) -> Destination? {
    override fun invoke(it: CartContext): Destination? {
        return it.destination
    }
}
