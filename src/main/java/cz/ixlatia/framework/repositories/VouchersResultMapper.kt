/*
 * Converts a vouchers result to a Resource with resultToResource. Unlike the Adyen mappers, it
 * leaves a null payload in place.
 */
package cz.ixlatia.framework.repositories

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.common.Result
import cz.ixlatia.domain.model.onlineVouchers.OnlineVouchersInfo
import cz.ixlatia.framework.resultToResource

internal object VouchersResultMapper : (Result<OnlineVouchersInfo?>) -> Resource<OnlineVouchersInfo?> {
    override fun invoke(result: Result<OnlineVouchersInfo?>) = resultToResource(result)
}
