/*
 * Swaps productExpandedData into the view model's state using a compare-and-set retry loop.
 */
package cz.ixlatia.app.vm.product

import xn.ProductExpandedData

class UpdateTabsState(private val viewModel: ProductDetailViewModel) {
    suspend operator fun invoke(productExpandedData: ProductExpandedData) {
        while (true) {
            val current = viewModel.mutableState.value
            val nextState = current.copy(productExpandedData = productExpandedData)
            // This fails if another writer changed the state meanwhile. The loop then rereads and
            // retries, so their change is kept.
            if (viewModel.mutableState.compareAndSet(current, nextState)) {
                break
            }
        }
    }
}
