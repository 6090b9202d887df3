package cz.ixlatia.app.vm.cart

import androidx.compose.foundation.layout.t1_2
import cz.ixlatia.app.user.cart.CartReviewSyncResult

internal class ResultSubjectRelay(
    private val cartViewModel: CartViewModel
) : (CartReviewSyncResult) -> Unit {
    /**
     * Each sync result is wrapped and pushed onto the cart event subject.
     */
    override fun invoke(result: CartReviewSyncResult) {
        cartViewModel.cartEventSubject.onNext(t1_2.s(result))
    }
}
