/*
 * Wraps each CartReviewSyncResult in a new ConsumableEvent and emits it on CartViewModel's
 * cartEventSubject.
 */
package cz.ixlatia.app.vm.cart

import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.app.user.cart.CartReviewSyncResult

internal class ResultSubjectRelay(
    private val cartViewModel: CartViewModel
) : (CartReviewSyncResult) -> Unit {
    override fun invoke(result: CartReviewSyncResult) {
        cartViewModel.cartEventSubject.onNext(ConsumableEvent(result))
    }
}
