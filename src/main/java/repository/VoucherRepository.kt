package repository

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.onlineVouchers.OnlineVouchersInfo
import io.reactivex.Flowable

/** The online vouchers on offer for a voucher type, as the selection screen reads them. */
interface VoucherRepository {
    fun getVouchers(voucherType: String): Flowable<Resource<OnlineVouchersInfo>>
}
