/*
 * Loads the pricing A/B test variant into the view model's state flow, and falls back to the
 * control variant whenever the call throws.
 */
package cz.ixlatia.app.vm.favorite

import kotlinx.coroutines.flow.update
import cz.ixlatia.domain.model.abtest.PricingVariantEnum as PricingVariant

suspend fun FavoriteViewModel.fetchAbTestPricing() {
    kotlin.runCatching { abTestPricingUseCase.getVariant() }
        .onSuccess { variant -> _abTestPricingVariant.update { variant } }
        .onFailure {
            // Fallback to CONTROL on error
            _abTestPricingVariant.update { PricingVariant.CONTROL }
        }
}
