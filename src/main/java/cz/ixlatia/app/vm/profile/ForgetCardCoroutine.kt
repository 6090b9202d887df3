/*
 * Removes the current user's saved card through the profile repository and writes the outcome into
 * the view model's ordersFlow state. It reads the first user value and goes on only if that user
 * has a saved card. It then raises the loading flag and calls forgetCard. A success response sets
 * a one-shot forget-card event, and an error response or a thrown exception sets a snackbar event;
 * each of these paths clears loading.
 */
package cz.ixlatia.app.vm.profile

import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.domain.common.Response
import cz.ixlatia.framework.uiState.UiError
import cz.ixlatia.framework.uiState.toUiErrorFromResponse
import cz.ixlatia.framework.uiState.toUiErrorResult
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.reactive.asFlow
import uistate.UserProfileUiState

class ForgetCardCoroutine(private val viewModel: UserProfileViewModel) {
    suspend operator fun invoke() {
        val currentUser = viewModel.userRepository.observeSearchUsers().asFlow().first()
        // An empty user only posts a snackbar with a null UiError and does not return, so the
        // saved-card check below still runs.
        if (currentUser.isEmpty()) {
            viewModel.ordersFlow.update {
                it.copy(isLoading = false, eventSnackbar = ConsumableEvent(UiError(null)))
            }
        }
        // A null or false hasSavedCard returns here with loading left as it is.
        if (currentUser.get()?.hasSavedCard != true) {
            return
        }
        viewModel.ordersFlow.update {
            it.copy(isLoading = true)
        }
        runCatching {
            viewModel.profileUseCase.repository.forgetCard()
        }.onSuccess { response: Response<Unit> ->
            val deleteState = if (response is Response.Success) {
                val state = viewModel.ordersFlow.value
                Response.Success(
                    state.copy(
                        eventForgetCardResponse = ConsumableEvent(Unit)
                    )
                )
            } else {
                response
            }
            // When peek gives no state, the current value is the base. eventSnackbar is null
            // unless the response was an error, which clears any earlier snackbar.
            val newState=deleteState.peek() as UserProfileUiState?
            val eventSnack=(response as? Response.Error)?.let {
                ConsumableEvent(it.toUiErrorFromResponse())
            }
            viewModel.ordersFlow.value =
                (newState ?: viewModel.ordersFlow.value).copy(isLoading = false, eventSnackbar = eventSnack)
            // Any returned response renews the session, so the user's saved card is read again.
            viewModel.authManager.refreshToken().subscribe({}, {})
        }.onFailure { throwable ->
            viewModel.ordersFlow.update {
                it.copy(
                    eventSnackbar = throwable.toUiErrorResult(),
                    isLoading = false
                )
            }
        }
    }

}
