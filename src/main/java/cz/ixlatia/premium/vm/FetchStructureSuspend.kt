package cz.ixlatia.premium.vm

import app.landing.DynamicLandingPageVo
import app.premium.mapper.VoucherConfigMapper
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.reactive.asFlow

suspend fun DynamicLandingPageViewModel.fetchStructureSuspend() {
    try {
        val voucherConfig = premiumPlanUseCase.getVoucherConfig().asFlow().first()
        // A missing landing page returns early and leaves the state unchanged.
        val landingPage = premiumStateUseCase.getLandingPage().peek() ?: return
        val vos = VoucherConfigMapper.map(landingPage, voucherConfig)
        _myState.value = DynamicLandingPageVo(sectionVos = vos, loading = false)
    } catch (e: Exception) {
        // A failure still ends loading, with an empty section list.
        _myState.value = DynamicLandingPageVo(sectionVos = listOf(), loading = false)
    }
}
