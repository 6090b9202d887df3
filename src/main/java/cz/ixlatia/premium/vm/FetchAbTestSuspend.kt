package cz.ixlatia.premium.vm

import abtest.PricingVariant

suspend fun DynamicLandingPageViewModel.fetchAbTestSuspend() {
    // Any failure from getVariant falls back to the CONTROL variant.
    runCatching {
        productListUseCase.getVariant()
    }.fold(
        onSuccess = { controlModeFlow.value = it },
        onFailure = { controlModeFlow.value = PricingVariant.CONTROL }
    )
}
