/*
 * Loads the pricing variant into controlModeFlow, and wraps that load as a coroutine block the
 * view model can launch.
 */
package cz.ixlatia.premium.vm

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import cz.ixlatia.domain.model.abtest.PricingVariantEnum as PricingVariant

suspend fun DynamicLandingPageViewModel.fetchAbTestSuspend() {
    // Any failure from getVariant falls back to PricingVariant.CONTROL, so either branch writes
    // controlModeFlow.
    runCatching {
        productListUseCase.getVariant()
    }.fold(
        onSuccess = { controlModeFlow.value = it },
        onFailure = { controlModeFlow.value = PricingVariant.CONTROL }
    )
}

/** The launch block that DynamicLandingPageViewModel starts under this name: runs [fetchAbTestSuspend]. */
class FetchAbTestSuspend(private val viewModel: DynamicLandingPageViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * The scope goes unused. The return value is whatever startCoroutineUninterceptedOrReturn
     * gives: the suspension marker or the finished result.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { viewModel.fetchAbTestSuspend() }.startCoroutineUninterceptedOrReturn(continuation)
}
