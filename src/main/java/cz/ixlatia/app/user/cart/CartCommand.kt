package cz.ixlatia.app.user.cart

/**
 * An operation on the cart that [CartRepository.execute] runs against the cart state it keeps.
 */
fun interface CartCommand {
    fun execute(cartManager: CartManagerImpl): Any?
}
