/*
 * Reads the pricing A/B test variant and stores it in the view model's loading state, falling back
 * to CONTROL when fetching the variant throws, so a failed lookup still sets a variant.
 */
package cz.ixlatia.app.vm.homepage

import kotlinx.coroutines.CoroutineScope

import cz.ixlatia.domain.model.abtest.PricingVariantEnum as PricingVariant

class ObserveAbTestPricingCoroutine(private val viewModel: HomepageViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = invoke()


    suspend operator fun invoke() {
        val result = runCatching { viewModel.productListUseCase.getVariant() }
        val loadingState = viewModel.loadingState
        if (result.isSuccess) {
            loadingState.value = result.getOrThrow() as PricingVariant
        } else {
            loadingState.value = PricingVariant.CONTROL
        }
    }
}
