package cz.ixlatia.online.vouchers.vm

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.onlineVouchers.OnlineVouchersInfo
import cz.ixlatia.framework.base.BaseViewModel
import errors.PaymentMethodsSource
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.subjects.BehaviorSubject
import payment.onlinevouchers.OnlineVouchersMapper
import repository.VoucherRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import payments.PaymentRequest

class VoucherSelectionViewModel(
    val onlineVoucherType: String,
    val repository: VoucherRepository,
    val paymentRepository: PaymentMethodsSource
) : BaseViewModel() {

    /**
     * Overwritten on every state emission; 0 while no voucher info has arrived.
     */
    var maxAmountPerOrder = 0
    /**
     * 0 means nothing is selected yet; the state stream then picks the first voucher.
     */
    val selectedIdSubject = BehaviorSubject.createDefault(0L)
    val countSubject = BehaviorSubject.createDefault(1)

    val mode : Int = 1
    val state = cz.ixlatia.common.fromPublisher(
        (Flowable.combineLatest(
                repository.getVouchers(onlineVoucherType),
                selectedIdSubject.toFlowable(BackpressureStrategy.LATEST),
                countSubject.toFlowable(BackpressureStrategy.LATEST)
            ) { voucher: Resource<OnlineVouchersInfo>, selectedId: Long, count: Int ->
                val voucherInfo = voucher.data
                maxAmountPerOrder = voucherInfo?.maxVoucherAmountPerOrder ?: 0
                val firstVoucherId = voucherInfo?.vouchers?.firstOrNull()?.id
                // Selects the first voucher while nothing is selected
                if (selectedId == 0L && firstVoucherId != null) selectedIdSubject.onNext(firstVoucherId)
                // Items stay null until voucher info is present.
                val onlineVouchers = voucherInfo?.let { OnlineVouchersMapper.buildOnlineVoucherItems(it, selectedId, count,mode) }
                // The result keeps the repository's resource state and carries the mapped items.
                when (voucher) {
                    is Resource.Success -> Resource.Success(onlineVouchers)
                    is Resource.Processing -> Resource.Processing(onlineVouchers)
                    is Resource.Error -> Resource.Error(voucher.source, voucher.message, onlineVouchers, voucher.type)
                }
            }).distinctUntilChanged()
    )

    /** The screen's names for the voucher type, the chosen voucher, the count and its limit. */
    val voucherType: String get() = onlineVoucherType
    val selectedVoucherId: BehaviorSubject<Long> get() = selectedIdSubject
    val voucherCount: BehaviorSubject<Int> get() = countSubject
    val maxVoucherCount: Int get() = maxAmountPerOrder

    /**
     * Pays for the chosen voucher and count: once the shop's payment methods and the vouchers have
     * answered, PaymentStateCombiner keeps the choice for the payment call and builds the drop-in's
     * request, which [startPayment] opens; without a request the order ends unsaved.
     */
    fun confirmSelection(startPayment: (PaymentRequest) -> Unit, saveOrder: (Boolean) -> Unit) {
        disposables.add(
            Flowable.combineLatest(
                paymentRepository.getPaymentMethods(),
                repository.getVouchers(onlineVoucherType).filter { it !is Resource.Processing },
                BiFunction(PaymentStateCombiner(this)::invoke)
            ).filter { it !is Resource.Processing }
                .firstElement()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { state -> state.data?.let(startPayment) ?: saveOrder(false) }
        )
    }
}
