/*
 * Adapts the online vouchers repository to PaymentMethodsSource by passing its voucher
 * payment-method stream straight through.
 */
package usecases

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.onlineVouchers.PaymentMethodsJson
import cz.ixlatia.domain.repository.OnlineVouchersRepository
import errors.PaymentMethodsSource
import io.reactivex.Flowable

/** The payment methods for online vouchers, from the online vouchers repository. */
class OnlineVouchersUseCase(private val repository: OnlineVouchersRepository) : PaymentMethodsSource {
    /**
     * The generic cast is not checked at runtime. An element of another type fails only where its
     * data is read downstream.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getPaymentMethods(): Flowable<Resource<PaymentMethodsJson>> =
        repository.getVoucherPaymentMethods() as Flowable<Resource<PaymentMethodsJson>>
}
