/*
 * Adapts the online vouchers repository to VoucherRepository: reads pass the repository's stream
 * through, and writes set a property on it.
 */
package usecases

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.onlineVouchers.OnlineVouchersInfo
import cz.ixlatia.domain.repository.OnlineVouchersRepository
import io.reactivex.Flowable
import repository.VoucherRepository

/** Serves the vouchers of a type from the online vouchers repository. */
class VoucherSelectionUseCase(private val repository: OnlineVouchersRepository) : VoucherRepository {
    /**
     * The generic cast is unchecked, so a wrong element type surfaces only downstream.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getVouchers(voucherType: String): Flowable<Resource<OnlineVouchersInfo>> =
        repository.getVouchers(voucherType) as Flowable<Resource<OnlineVouchersInfo>>

    /**
     * The info is kept on the repository, so later readers of that property see the last value
     * set.
     */
    override fun setAdditionalPaymentInfo(info: cz.ixlatia.domain.model.onlineVouchers.OnlineVoucherAdditionalPaymentInfo) {
        repository.onlineVoucherAdditionalPaymentInfo = info
    }
}
