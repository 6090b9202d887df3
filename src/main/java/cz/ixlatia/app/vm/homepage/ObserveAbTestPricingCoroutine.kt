package cz.ixlatia.app.vm.homepage

import kotlinx.coroutines.CoroutineScope

import cz.ixlatia.domain.model.abtest.PricingVariantEnum as PricingVariant

class ObserveAbTestPricingCoroutine(private val viewModel: HomepageViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = invoke()


    suspend operator fun invoke() {
        val value = runCatching { viewModel.productListUseCase.getVariant() }
        val value2 = viewModel.loadingState
        if (value.isSuccess) {
            value2.value = value.getOrThrow() as PricingVariant
        } else {
            // Any failure falls back to CONTROL, so loadingState always gets a variant.
            value2.value = PricingVariant.CONTROL
        }
    }
}
