/*
 * Builds the landing-page state by reading the first voucher config and the current landing page,
 * mapping both into section view objects and publishing them to stateFlow. A wrapper class runs
 * this as a coroutine block for the view model.
 */
package cz.ixlatia.premium.vm

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import app.landing.DynamicLandingPageVo
import app.premium.mapper.VoucherConfigMapper
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.reactive.asFlow

suspend fun DynamicLandingPageViewModel.fetchStructureSuspend() {
    try {
        val voucherConfig = premiumPlanUseCase.getVoucherConfig().asFlow().first()
        // When peek() gives null, the function returns early and leaves stateFlow untouched, so
        // any earlier loading state stays.
        val landingPage = premiumStateUseCase.getLandingPage().peek() ?: return
        val vos = VoucherConfigMapper.map(landingPage, voucherConfig)
        stateFlow.value = DynamicLandingPageVo(sectionVos = vos, loading = false)
    } catch (e: Exception) {
        // Any exception in these steps publishes an empty section list with loading cleared.
        stateFlow.value = DynamicLandingPageVo(sectionVos = listOf(), loading = false)
    }
}

/** The launch block that DynamicLandingPageViewModel starts under this name: runs [fetchStructureSuspend]. */
class FetchStructureSuspend(private val viewModel: DynamicLandingPageViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { viewModel.fetchStructureSuspend() }.startCoroutineUninterceptedOrReturn(continuation)
}
