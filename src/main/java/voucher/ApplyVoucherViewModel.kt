package voucher

import androidx.lifecycle.LiveData
import cz.ixlatia.common.fromPublisher
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import cz.ixlatia.app.models.voucher.VoucherRequest
import cz.ixlatia.app.repositories.VoucherRepository
import cz.ixlatia.domain.common.Resource
import io.reactivex.Flowable
import vouchers.VoucherResult

/**
 * Holds the code typed on the apply-voucher screen (prefilled from a voucher link) and redeems it.
 */
class ApplyVoucherViewModel(
    code: String?,
    private val voucherGiftType: String?,
    private val repository: VoucherRepository,
) : ViewModel() {

    val voucherCode = MutableLiveData<String>(code ?: "")

    /**
     * Redeems the current code: Processing first, then the result with the credits and message;
     * a success is logged once it arrives.
     */
    @Suppress("UNCHECKED_CAST")
    fun applyVoucher(): LiveData<Resource<VoucherResult>> {
        val request = VoucherRequest(voucherCode.value.orEmpty().trim(), voucherGiftType)
        val results = (repository.redeemVoucher(request) as Flowable<Any?>)
            .map { VoucherResourceMapper(it) as Resource<VoucherResult> }
            .doOnNext { if (it is Resource.Success) VoucherApplyLogger(it) }
        return fromPublisher(results)
    }
}
