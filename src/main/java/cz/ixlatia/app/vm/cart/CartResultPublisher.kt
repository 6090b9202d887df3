/*
 * Wraps each sync result in a ConsumableEvent and emits it on the view model's cart event subject.
 */
package cz.ixlatia.app.vm.cart

import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.app.user.cart.CartReviewSyncResult

internal class CartResultPublisher(
    private val cartViewModel: CartViewModel
) : (CartReviewSyncResult) -> Unit {

    override fun invoke(result: CartReviewSyncResult) {
        cartViewModel.cartEventSubject.onNext(ConsumableEvent(result))
    }
}
