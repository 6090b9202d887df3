/*
 * Refetches the cart for a kept restricted product, then reloads slots for the selected
 * destination. A failure only sets a message in the view model state.
 */
package cz.ixlatia.app.vm.timeslots

import cz.ixlatia.app.ui.timeslots.RestrictedProduct
import cz.ixlatia.framework.uiState.toUiErrorResult
import kotlinx.coroutines.flow.update

internal class KeepProductCoroutine(
    private val viewModel: TimeslotsViewModel,
    private val product: RestrictedProduct,
) {
    public suspend operator fun invoke() {
        runCatching {
            // The fetched value is discarded, so only whether the call throws decides the branch,
            // and isLoading is never touched.
            viewModel.cartStateUseCase.fetchCart(product.id)
        }.fold(
            onSuccess = {
                viewModel.state.value.selections.destination?.let(block = viewModel::fetchSlotsForDestination)
            },
            onFailure = {
                viewModel.state.update { model ->
                    model.copy(
                        message = it.toUiErrorResult(),
                    )
                }
            },
        )
    }
}
