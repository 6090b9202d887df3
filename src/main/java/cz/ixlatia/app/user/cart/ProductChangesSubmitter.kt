/*
 * Wraps the change list in a Single, maps it to DTOs and flat-maps into the cart update stream
 * built from the same changes; it returns the resulting Observable unsubscribed.
 */
package cz.ixlatia.app.user.cart

import io.reactivex.Single

internal class ProductChangesSubmitter(private val cartManager: CartManagerImpl) : (List<CartItemChange>) -> Any {

    override fun invoke(productChanges: List<CartItemChange>): Any {
        return Single.just(productChanges)
            .map(CartItemChangesToDtoMapper)
            .toObservable()
            .flatMap(UpdateCartItemsMapper(cartManager, productChanges))
    }
}
