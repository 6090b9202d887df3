/*
 * Receives cart sync error events as a suspending callback and stores each one in the shared
 * homepage view model state.
 */
package cz.ixlatia.app.vm.homepage

import cz.ixlatia.common.ConsumableEvent
import kotlinx.coroutines.flow.update

internal class CartSyncErrorMessageCollector(
    private val viewModel: HomepageViewModel
) : suspend (ConsumableEvent<String>) -> Unit {
    override suspend fun invoke(cartSyncMessage: ConsumableEvent<String>) = collect(cartSyncMessage)

    /**
     * Collects the cart sync error message.
     */
    fun collect(cartSyncMessage: ConsumableEvent<String>) {
        // update applies the copy atomically, so concurrent changes to other state fields are
        // kept, while the previous message is replaced.
        viewModel.state.update { homepageState ->
            homepageState.copy(cartSyncErrorMessage = cartSyncMessage)
        }
    }
}
