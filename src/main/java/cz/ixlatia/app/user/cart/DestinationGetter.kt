package cz.ixlatia.app.user.cart

/**
 * Cart context destination getter
 */
object DestinationGetter : (CartContext) -> Destination? {
    override fun invoke(it: CartContext): Destination? {
        // The result is nullable; same behaviour as CartDestinationExtractor.
        return it.destination
    }
}
