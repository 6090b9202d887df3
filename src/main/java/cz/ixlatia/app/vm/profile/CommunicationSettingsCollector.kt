/*
 * Takes each optional URL it receives and stores it in the view model's ordersFlow state as a
 * one-shot ConsumableEvent in url.
 */
package cz.ixlatia.app.vm.profile

import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.domain.common.Optional
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class CommunicationSettingsCollector(private val viewModel: UserProfileViewModel): FlowCollector<Optional<String>> {
    override suspend fun emit(value: Optional<String>) =
        viewModel.ordersFlow.update {
            it.copy(url = ConsumableEvent(value))
        }
}
