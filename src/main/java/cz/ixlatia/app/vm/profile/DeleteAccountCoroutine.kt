/*
 * Deletes the user's account through the repository reached via loadUseCase and writes the outcome
 * into ordersFlow. Loading is raised first and cleared on every path, followed by a one-shot
 * delete event on success, or an error event on an error response or a thrown exception.
 */
package cz.ixlatia.app.vm.profile

import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.domain.common.Response
import cz.ixlatia.framework.uiState.toUiErrorFromResponse
import cz.ixlatia.framework.uiState.toUiErrorResult
import kotlinx.coroutines.flow.update

internal suspend fun UserProfileViewModel.deleteAccountCoroutine() {
    ordersFlow.update { it.copy(isLoading = true) }
    runCatching { loadUseCase.repository.deleteUserAccount() }
        .onSuccess { response ->
            ordersFlow.update {
                it.copy(
                    isLoading = false,
                    deleteAccountEvent = if (response is Response.Success) ConsumableEvent(Unit) else it.deleteAccountEvent,
                    error = (response as? Response.Error)?.let {
                        ConsumableEvent(it.toUiErrorFromResponse())
                    }
                )
            }
        }
        .onFailure { throwable ->
            ordersFlow.update {
                it.copy(isLoading = false, error = throwable.toUiErrorResult())
            }
        }
}
