/*
 * Stores a cart sync error event in the landing tab's state, replacing any earlier one through an
 * atomic state update.
 */
package cz.ixlatia.app.vm.search

import cz.ixlatia.common.ConsumableEvent
import kotlinx.coroutines.flow.update

internal class LandingCartSyncStateUpdater(private val viewModel: SearchLandingTabViewModel) {
    suspend operator fun invoke(event: ConsumableEvent<String>) {
        viewModel.landingState.update {
            it.copy(cartSyncErrorMessage = event)
        }
    }
}
