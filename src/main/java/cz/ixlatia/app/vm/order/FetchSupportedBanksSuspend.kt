/*
 * Loads the supported banks through the order use case into the loader view model's shared state.
 * It raises isLoading first and lowers it on every outcome. A Success response stores the banks,
 * while an Error response or a thrown exception stores a UI error instead.
 */
package cz.ixlatia.app.vm.order

import androidx.lifecycle.viewModelScope
import cz.ixlatia.common.wrapEvent
import cz.ixlatia.domain.common.Response
import cz.ixlatia.framework.uiState.toUiErrorFromResponse
import cz.ixlatia.framework.uiState.toUiErrorResult
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

fun OrderReviewLoaderViewModel.fetchSupportedBanks() = viewModelScope.launch {
    state.update { it.copy(isLoading = true) }
    // runCatching turns an exception from getBanks into the onFailure branch, so the loading flag
    // is still cleared.
    runCatching {
        orderUseCase.getBanks()
    }.onSuccess {
        when(it) {
            is Response.Success -> {
                state.update { s ->  s.copy(supportedBanks = it.data, isLoading = false) }
            }

            is Response.Error -> {
                state.update { s ->
                    s.copy(
                        isLoading = false,
                        error = it.toUiErrorFromResponse().wrapEvent()
                    )
                }
            }
        }
    }.onFailure {
        state.update { s ->
            s.copy(
                isLoading = false,
                error = it.toUiErrorResult()
            )
        }
    }
}
