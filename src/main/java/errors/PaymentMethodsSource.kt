package errors

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.onlineVouchers.PaymentMethodsJson
import io.reactivex.Flowable

/** The payment methods a checkout (premium membership, online vouchers) may pay with. */
interface PaymentMethodsSource {
    fun getPaymentMethods(): Flowable<Resource<PaymentMethodsJson>>
}
