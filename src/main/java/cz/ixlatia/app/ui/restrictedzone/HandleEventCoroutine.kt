/*
 * Waits for the main module configuration and turns it into a one-shot GoToWeb event in the
 * restricted zone view model's state. invoke collects the repository flow, dropping nulls and
 * stopping after the first value, and ConfigCollector replaces the current state with a copy whose
 * event carries the module's paths.
 */
package cz.ixlatia.app.ui.restrictedzone

import cz.ixlatia.domain.model.config.Module
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.take
import cz.ixlatia.common.ConsumableEvent

class HandleEventCoroutine(private val viewModel: RestrictedZoneViewModel) {
    suspend operator fun invoke() {
        // Ends after the first config, so a later config opens nothing unprompted.
        viewModel.configRepository.mainModuleConfigFlow.filterNotNull().take(1).collect(ConfigCollector(viewModel))
    }

    class ConfigCollector(private val viewModel: RestrictedZoneViewModel) : FlowCollector<Module.MainServiceModule?> {
        override suspend fun emit(configItem: Module.MainServiceModule?) {
            // Never returns after filterNotNull, but the collector's nullable type requires the
            // check.
            configItem ?: return
            val state = viewModel.uiState
            // Wrapping the event in ConsumableEvent lets the fragment act on it only once.
            state.value = state.value.copy(event = ConsumableEvent(RestrictedZoneEvent.GoToWeb(configItem.paths)))
        }
    }
}
