/*
 * Pushes each received cart item list onto the owner's cart items subject.
 */
package cz.ixlatia.app.user.cart

class CartItemsListConsumer(private val owner: CartManagerImpl) : (List<CartItem>) -> Unit {
    override fun invoke(it: List<CartItem>) {
        owner.cartItemsSubject.onNext(it)
    }
}
