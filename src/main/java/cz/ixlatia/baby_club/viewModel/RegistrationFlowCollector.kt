/*
 * Does the same mapping as the child-adding collector, except that a Success marks regSuccess
 * instead of addSuccess. Each upstream resource becomes a copy of the registration state with its
 * error event and loading flag, emitted to upstream.
 */
package cz.ixlatia.baby_club.viewModel

import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.framework.uiState.toUiErrorFromResource
import kotlinx.coroutines.flow.FlowCollector
import registration.RegistrationUiState

class RegistrationFlowCollector<T>(
    val upstream: FlowCollector<RegistrationUiState>,
    val viewModel: RegistrationViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val resource = when (value) {
            is Resource.Success<*> -> {
                // a successful result must carry data
                value.data!!
                Resource.Success(
                    viewModel.formState.value.copy(
                        regSuccess = true
                    )
                )
            }

            else -> value as Resource<*>
        }
        // When peek() yields null, the current form state is reused, so the emitted copy keeps the
        // form's data.
        val state =
            resource.peek() as RegistrationUiState? ?: viewModel.formState.value
        // Only an Error gives a ConsumableEvent; any other resource gives null.
        val error = (resource as? Resource.Error<*>
            )?.let {
                ConsumableEvent(
                    it.toUiErrorFromResource()
                )
            }
        val isLoading = resource is Resource.Processing<*>
        upstream.emit(
            state.copy(
                error = error,
                isLoading = isLoading
            )
        )
    }
}
