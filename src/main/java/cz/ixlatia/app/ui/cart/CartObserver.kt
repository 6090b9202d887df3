/*
 * Sends a clear-cart request and observes its latest-only flowable on the fragment's view
 * lifecycle. Observation stops once the result handler returns false.
 */
package cz.ixlatia.app.ui.cart

import cz.ixlatia.common.observeUntilFalse

class CartObserver(
    private val fragment: CartFragment,
) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        val result = cz.ixlatia.common.fromPublisher(fragment.cartViewModel.cartRepository.clearCartRequest().toFlowable(io.reactivex.BackpressureStrategy.LATEST))
        val viewLifecycleOwner = fragment.viewLifecycleOwner
        result.observeUntilFalse(viewLifecycleOwner, ClearCartResultHandler(fragment))
    }
}
