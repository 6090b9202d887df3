/*
 * Optimistically flips the watchdog flag in state, then asks the repository to toggle it. If the
 * response is an error or the call throws, it restores the previously captured flag and sets an
 * error. When the block completes without throwing, it clears loading, invalidates the user-data
 * cache and relaunches invalidateProductUserData on viewModelScope.
 */
package cz.ixlatia.app.vm.product

import cz.ixlatia.common.ConsumableEvent
import androidx.lifecycle.viewModelScope
import cz.ixlatia.domain.common.Response
import cz.ixlatia.framework.uiState.toUiErrorFromResponse
import cz.ixlatia.framework.uiState.toUiErrorResult
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal suspend fun ProductDetailViewModel.ToggleWatchdogCoroutine() {
    // Captured before the flip so both error paths can restore it.
    var watchdogState = mutableState.value.watchdogActive
    runCatching {
        // Flip the state before the request completes
        mutableState.update { it.copy(watchdogActive = !watchdogState) }
        // Toggle watchdog
        val response = productRepositoryProvider.productRepository.toggleWatchdog(productId)

        // Check for error
        if (response is Response.Error) {
            val error = response.toUiErrorFromResponse()
            // Revert to the previous watchdog state and show the error
            mutableState.update {
                it.copy(
                    watchdogActive = watchdogState,
                    error = ConsumableEvent(error),
                )
            }
        }
    }.onSuccess {
        // Also runs when the response was Response.Error, since that case does not throw; the
        // revert already happened inside the block.
        mutableState.update { it.copy(isLoading = false) }
        productRepositoryProvider.productRepository.invalidateProductUserDataCache()
        viewModelScope.launch {
            invalidateProductUserData()
        }
    }.onFailure { throwable ->
        mutableState.update {
            it.copy(
                watchdogActive = watchdogState,
                isLoading = false,
                error = throwable.toUiErrorResult()
            )
        }
    }
}
