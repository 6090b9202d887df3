/*
 * Takes a voucher network result, ignores it, and calls refresh on the session that currentSession
 * returns for the repository's auth.
 */
package cz.ixlatia.app.repositories.impl

import cz.ixlatia.api.dto.response.BaseResponse
import cz.ixlatia.api.dto.response.voucher.VoucherDto
import cz.ixlatia.app.repositories.currentSession
import cz.ixlatia.app.repositories.refresh
import network.result.NetworkResult

class CacheRefreshAction(
    private val repository: VoucherRepositoryImpl,
) : (NetworkResult<BaseResponse<VoucherDto?>>) -> Unit {
    /**
     * The argument is never read, so the refresh runs for success and error results alike.
     */
    override fun invoke(
        it: NetworkResult<BaseResponse<VoucherDto?>>,
    ) {
        repository.auth.currentSession().refresh()
    }
}
