package repository

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.onlineVouchers.OnlineVouchersInfo
import io.reactivex.Flowable

/** The online vouchers on offer for a voucher type, as the selection screen reads them. */
interface VoucherRepository {
    fun getVouchers(voucherType: String): Flowable<Resource<OnlineVouchersInfo>>

    /** Keeps the chosen voucher and count for the payment call. */
    fun setAdditionalPaymentInfo(info: cz.ixlatia.domain.model.onlineVouchers.OnlineVoucherAdditionalPaymentInfo)
}
