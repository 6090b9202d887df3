/*
 * Loads meal-voucher providers into the view model's UI state, with a loading flag around the
 * call. The mapping use case runs on the repository's dispatcher context. Its result is then
 * folded into one of three state updates: an error response, a success response or a thrown
 * exception. On success, the flag for each provider is rebuilt from the provider currently
 * selected in the state.
 */
package cz.ixlatia.app.vm

import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.domain.common.Response
import cz.ixlatia.framework.uiState.toUiErrorFromResponse
import cz.ixlatia.framework.uiState.toUiErrorResult
import cz.ixlatia.framework.usecases.mealVouchers.MealVoucherProvidersMapping
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

suspend fun MealVouchersViewModel.fetchVoucherProviders() {
    // The loading flag is raised before the background call starts, so the UI can show progress
    // during the whole fetch.
    mutableUiState.update { it.copy(isLoading = true) }
    runCatching {
        withContext(
            mealVouchersRepository.dispatchers.context
        ) { MealVoucherProvidersMapping(mealVouchersRepository.repository)() }
    }.fold(
        onSuccess = { response ->
            if (response is Response.Error) {
                // A response that reports an error clears the loading flag and wraps the mapped
                // error in a fresh ConsumableEvent.
                mutableUiState.update {
                    it.copy(
                        isLoading = false,
                        error = ConsumableEvent(response.toUiErrorFromResponse())
                    )
                }
            } else if (response is Response.Success) {
                // The selection is read from the state passed into update, so it reflects the
                // latest selection rather than the one seen before the fetch.
                mutableUiState.update { state ->
                    val providers = response.data.map {
                        // A provider is marked selected when its type equals the selected
                        // provider's type; with nothing selected, it is compared against null.
                        SelectableVoucherProvider(
                            it,
                            it.type == state.viewConfig.selectedProvider?.type
                        )
                    }
                    state.copy(
                        providers = providers,
                        viewConfig = state.viewConfig,
                        isLoading = false
                    )
                }
            }
        },
        onFailure = { exception ->
            mutableUiState.update {
                // Thrown exceptions are mapped separately from error responses, and the loading
                // flag is cleared in a second copy.
                it.copy(error = exception.toUiErrorResult())
                    .copy(isLoading = false)
            }
        }
    )
}
