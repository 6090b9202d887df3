/*
 * Writes a cart sync error event into the product tab's state flow while holding that flow's
 * monitor. Other blocks synchronized on the same object cannot run during the write.
 */
package cz.ixlatia.app.vm.search

import cz.ixlatia.common.ConsumableEvent
import kotlinx.coroutines.flow.update

internal class ProductCartSyncStateUpdater(private val viewModel: SearchProductTabViewModel) {

    suspend operator fun invoke(event: ConsumableEvent<String>) {
        synchronized(viewModel.stateFlow) {
            viewModel.stateFlow.update {
                it.copy(cartSyncErrorMessage = event)
            }
        }
    }
}
