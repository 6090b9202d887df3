package cz.ixlatia.premium.vm

import cz.ixlatia.domain.model.abtest.PricingVariantEnum as PricingVariant

suspend fun DynamicLandingPageViewModel.fetchAbTestSuspend() {
    // Any failure from getVariant falls back to the CONTROL variant.
    runCatching {
        productListUseCase.getVariant()
    }.fold(
        onSuccess = { controlModeFlow.value = it },
        onFailure = { controlModeFlow.value = PricingVariant.CONTROL }
    )
}
