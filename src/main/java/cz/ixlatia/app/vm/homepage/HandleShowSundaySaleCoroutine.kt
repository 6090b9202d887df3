/*
 * Loads the Sunday Sale config on the remote config's dispatcher and records the outcome in
 * homepage state: a ShowSundaySale action when a deeplink exists, otherwise an error event. Each
 * write is a compare-and-set retry loop, so a concurrent change to state between read and write
 * causes a re-read, and the copy is rebuilt from the newest value.
 */
package cz.ixlatia.app.vm.homepage

import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.model.config.Module
import cz.ixlatia.framework.uiState.UiError
import cz.ixlatia.framework.uiState.toUiErrorResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class HandleShowSundaySaleCoroutine(private val viewModel: HomepageViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        val result = runCatching {
            val config = viewModel.remoteConfig
            withContext(config.dispatcher.context) { config.configRepository.getSundaySaleConfig() }
        }
        val state = viewModel.state
        val exceptionOrNull = result.exceptionOrNull()
        if (exceptionOrNull == null) {
            val module = result.getOrThrow() as Module.SundaySaleModule
            val deeplink = module.deeplink
            // Null and empty deeplinks alike produce the error instead of an action.
            if (deeplink.isNullOrEmpty()) {
                do {
                    val current = state.value
                } while (!state.compareAndSet(
                        current,
                        current.copy(error = ConsumableEvent(UiError(ErrorSource.THROWABLE, "No deeplink available for Sunday Sale")))
                    )
                )
            } else {
                do {
                    val current = state.value
                } while (!state.compareAndSet(
                        current,
                        current.copy(actionToHandle = ConsumableEvent(HomepageAction.ShowSundaySale(module.deeplink)))
                    )
                )
            }
        } else {
            // Exceptions from fetching the config are turned into the state's error event here
            // rather than rethrown.
            do {
                val current = state.value
            } while (!state.compareAndSet(current, current.copy(error = exceptionOrNull.toUiErrorResult())))
        }
    }
}
