package cz.ixlatia.app.vm.cart

import cz.ixlatia.app.user.cart.CartItem
import cz.ixlatia.app.user.cart.CartRepository
import cz.ixlatia.app.user.cart.CartReview
import cz.ixlatia.app.user.cart.PriceComposition
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.toOptional
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

/**
 * The last cart review's price composition and rows, under the names the checkout's tracking
 * (ShoppingListsResultHandler, whose PriceCompositionCombiner pairs the two) reads them by.
 */
class CartReviewParts(private val cartRepository: CartRepository) {

    /** The review's price composition; empty before the first review or while it has none. */
    val pendingChanges: Flowable<Optional<PriceComposition>>
        get() = reviews().map { it.get()?.priceComposition.toOptional() }

    /** The review's rows; none before the first review. */
    fun observeAll(): Flowable<List<CartItem.CartItemReview2>> = reviews().map { it.get()?.cartItems.orEmpty() }

    private fun reviews(): Flowable<Optional<CartReview>> =
        cartRepository.observeCartReview().map { (it.get()?.data as? CartReview).toOptional() }
            .toFlowable(BackpressureStrategy.LATEST)
}
