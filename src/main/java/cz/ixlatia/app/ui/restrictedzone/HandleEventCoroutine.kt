package cz.ixlatia.app.ui.restrictedzone

import cz.ixlatia.domain.model.config.Module
import kotlinx.coroutines.flow.FlowCollector
import cz.ixlatia.common.ConsumableEvent

class HandleEventCoroutine(private val viewModel: RestrictedZoneViewModel) {
    suspend operator fun invoke() {
        // Suspends for as long as the config flow keeps emitting.
        viewModel.configRepository.mainModuleConfigFlow.collect(ConfigCollector(viewModel))
    }

    class ConfigCollector(private val viewModel: RestrictedZoneViewModel) : FlowCollector<Module.MainServiceModule?> {
        override suspend fun emit(configItem: Module.MainServiceModule?) {
            configItem ?: return
            val state = viewModel.uiState
            // Each config replaces the pending event, so an earlier unhandled one is dropped.
            state.value = state.value.copy(event = ConsumableEvent(RestrictedZoneEvent.GoToWeb(configItem.paths)))
        }
    }
}
