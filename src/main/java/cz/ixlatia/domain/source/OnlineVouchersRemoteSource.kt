/*
 * Declares remote calls for online vouchers: listing them by type, reading payment methods and two
 * payment calls. Reads return Observable, while both payment calls return Single and declare
 * Jackson's JsonProcessingException, which Java callers see as a checked exception.
 */
package cz.ixlatia.domain.source

import com.fasterxml.jackson.core.JsonProcessingException
import cz.ixlatia.domain.common.Result
import cz.ixlatia.domain.model.onlineVouchers.OnlineVouchersInfo
import cz.ixlatia.domain.model.onlineVouchers.OnlineVouchersPayRequest
import cz.ixlatia.domain.model.onlineVouchers.PaymentMethodsJson
import cz.ixlatia.domain.model.payment.PayRequest
import cz.ixlatia.domain.model.premium.PremiumAdyenPaymentResponse
import io.reactivex.Observable
import io.reactivex.Single

interface OnlineVouchersRemoteSource {

    /**
     * A successful Result may still carry a null voucher info.
     */
    fun getVouchers(voucherType: String): Observable<Result<OnlineVouchersInfo?>>

    @Throws(JsonProcessingException::class)
    fun payOnlineVoucher(vouchersPayRequest: OnlineVouchersPayRequest): Single<Result<PremiumAdyenPaymentResponse?>>

    fun getVoucherPaymentMethods(): Observable<Result<PaymentMethodsJson>>

    @Throws(JsonProcessingException::class)
    fun submitOnlineVoucherAdyenOrder(payRequest: PayRequest): Single<Result<PremiumAdyenPaymentResponse?>>
}
