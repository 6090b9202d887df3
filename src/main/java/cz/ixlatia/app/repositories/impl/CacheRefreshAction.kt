package cz.ixlatia.app.repositories.impl

import cz.ixlatia.api.dto.response.BaseResponse
import cz.ixlatia.api.dto.response.voucher.VoucherDto
import cz.ixlatia.app.repositories.currentSession
import cz.ixlatia.app.repositories.refresh
import network.result.Result2

class CacheRefreshAction(
    private val repository: VoucherRepositoryImpl,
) : (Result2<BaseResponse<VoucherDto?>>) -> Unit {
    override fun invoke(
        it: Result2<BaseResponse<VoucherDto?>>,
    ) {
        // The result is ignored. Every result, success or failure, triggers a session refresh.
        repository.auth.currentSession().refresh()
    }
}
