/*
 * Loads the A/B pricing variant and stores it in the UI state.
 */
package cz.ixlatia.app.vm.product

import kotlinx.coroutines.flow.update
import cz.ixlatia.domain.model.abtest.PricingVariantEnum as PricingVariant

internal suspend fun ProductDetailViewModel.fetchAbPricingVariantContinuation() {
    // Any exception from the use case is swallowed and CONTROL is stored instead.
    val pricingVariant = runCatching { abTestPricingUseCase.getVariant() }.getOrDefault(PricingVariant.CONTROL)
    mutableState.update {
        it.copy(abPricingVariant = pricingVariant)
    }
}
