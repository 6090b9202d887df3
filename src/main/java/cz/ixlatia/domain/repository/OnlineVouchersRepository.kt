/*
 * Loads vouchers by type and voucher payment methods as Flowable streams of Resource. It also
 * holds additional payment info as a mutable property.
 */
package cz.ixlatia.domain.repository

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.onlineVouchers.OnlineVoucherAdditionalPaymentInfo
import cz.ixlatia.domain.model.onlineVouchers.OnlineVouchersInfo
import cz.ixlatia.domain.model.onlineVouchers.PaymentMethodsJson
import io.reactivex.Flowable

interface OnlineVouchersRepository {
    var onlineVoucherAdditionalPaymentInfo: OnlineVoucherAdditionalPaymentInfo

    fun getVouchers(voucherType: String): Flowable<Resource<OnlineVouchersInfo?>?>

    /**
     * Unlike getVouchers, the returned Flowable may itself be null.
     */
    fun getVoucherPaymentMethods(): Flowable<Resource<PaymentMethodsJson?>?>?
}
