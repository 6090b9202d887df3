/*
 * Maps each Unit resource it receives to a copy of the landing page UI state and emits that copy
 * to the collector it wraps.
 */
package cz.ixlatia.baby_club.viewModel

import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.framework.uiState.toUiErrorFromResource
import kotlinx.coroutines.flow.FlowCollector
import registration.LandingPageUiState

internal class ObserveCancelClubCollector<T : Resource<Unit>>(
    private val upstream: FlowCollector<LandingPageUiState>,
    private val viewModel: LandingPageViewModel,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val resourceWithState = when (value) {
            is Resource.Success<*> -> {
                // A Success with null data throws here. Otherwise its payload is dropped and
                // replaced by a copy of the view model's current UI state.
                value.data!!
                Resource.Success(viewModel.uiStateFlow.value.copy())
            }
            else -> value
        }
        val state = (resourceWithState.peek() as LandingPageUiState?) ?: viewModel.uiStateFlow.value
        // Only Processing sets loading and only Error creates an error event, so any other result
        // clears both.
        val isLoading = resourceWithState is Resource.Processing
        val error = (resourceWithState as? Resource.Error<*>)?.let { ConsumableEvent(it.toUiErrorFromResource()) }
        upstream.emit(state.copy(isLoading = isLoading, error = error))
    }
}
