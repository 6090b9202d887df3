/*
 * Loads the A/B pricing variant through the view model's product use case and writes it into the
 * UI state.
 */
package cz.ixlatia.app.vm.categories

import cz.ixlatia.domain.model.abtest.PricingVariantEnum as PricingVariant
import kotlinx.coroutines.flow.update

internal class FetchPricingVariantCoroutine(
    private val viewModel: BaseCategoryViewModel
) {
    suspend operator fun invoke() {
        val result = runCatching { viewModel.productUseCase.getVariant() }
        if (result.isSuccess) {
            viewModel.uiStateFlow.update { it.copy(abTestPricingVariant = result.getOrThrow()) }
        } else {
            // Any exception from getVariant falls back to the CONTROL variant, so the state always
            // gets a variant.
            viewModel.uiStateFlow.update { it.copy(abTestPricingVariant = PricingVariant.CONTROL) }
        }
    }
}
