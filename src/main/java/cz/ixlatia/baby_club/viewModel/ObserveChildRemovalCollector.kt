/*
 * Turns each Unit resource it collects into a landing page UI state copy, which it forwards to the
 * wrapped collector.
 */
package cz.ixlatia.baby_club.viewModel

import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.framework.uiState.toUiErrorFromResource
import kotlinx.coroutines.flow.FlowCollector
import registration.LandingPageUiState

internal class ObserveChildRemovalCollector<T : Resource<Unit>>(
    private val upstream: FlowCollector<LandingPageUiState>,
    private val viewModel: LandingPageViewModel,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val resourceWithState = when (value) {
            is Resource.Success<*> -> {
                // Null data on a Success throws. The data itself is never used, only a fresh copy
                // of the current state.
                value.data!!
                Resource.Success(viewModel.uiStateFlow.value.copy())
            }
            else -> value
        }
        // When the resource yields no state, the view model's current state is used. Loading is
        // then true only for Processing, and an error event is made only for Error.
        val state = (resourceWithState.peek() as LandingPageUiState?) ?: viewModel.uiStateFlow.value
        val isLoading = resourceWithState is Resource.Processing
        val error = (resourceWithState as? Resource.Error<*>)?.let { ConsumableEvent(it.toUiErrorFromResource()) }
        upstream.emit(state.copy(isLoading = isLoading, error = error))
    }
}
