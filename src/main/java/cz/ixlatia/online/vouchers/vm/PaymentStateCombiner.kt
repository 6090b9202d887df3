/*
 * Combines the latest payment-methods and vouchers resources into a resource that holds the
 * drop-in payment request. Each call first stores the view model's current selection and count in
 * the repository as additional payment info. It then parses the payment methods against the
 * vouchers and that choice, and wraps the result in the payment methods' own Success, Processing
 * or Error state.
 */
package cz.ixlatia.online.vouchers.vm

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.onlineVouchers.OnlineVoucherAdditionalPaymentInfo
import cz.ixlatia.domain.model.onlineVouchers.OnlineVouchersInfo
import cz.ixlatia.domain.model.onlineVouchers.PaymentMethodsJson
import payment.vouchers.parsePaymentMethods
import request.PaymentRequest

class PaymentStateCombiner(private val vm: VoucherSelectionViewModel) : (Resource<PaymentMethodsJson>, Resource<OnlineVouchersInfo>) -> Resource<PaymentRequest?> {
    override fun invoke(
        payMethods: Resource<PaymentMethodsJson>,
        vouchers: Resource<OnlineVouchersInfo>
    ): Resource<PaymentRequest?> {
        // Falls back to 0 when the subject holds no value.
        val id = vm.selectedIdSubject.value ?: 0L
        val c = vm.countSubject.value ?: 0
        vm.repository.setAdditionalPaymentInfo(OnlineVoucherAdditionalPaymentInfo(id, c, false))
        // The request is null whenever the payment methods have no data yet.
        val requestData = payMethods.data?.let { it.parsePaymentMethods(vouchers.data,id,c) }

        // The vouchers' state is not copied here; only their data feeds the request.
        return when (payMethods) {
            is Resource.Success -> Resource.Success(requestData)
            is Resource.Processing -> Resource.Processing(requestData)
            is Resource.Error -> Resource.Error(payMethods.source, payMethods.message, requestData, payMethods.type)
        }
    }
}
