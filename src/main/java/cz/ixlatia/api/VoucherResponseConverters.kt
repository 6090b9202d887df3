package cz.ixlatia.api

import cz.ixlatia.api.dto.response.ObjectNodeDataResponse
import cz.ixlatia.api.dto.response.onlineVouchers.OnlineVouchersDto

// The online vouchers' source names the response converters of its calls: the payment calls' are the
// ones the premium payment calls use (same response types).
typealias VoucherPaymentResponseConverter = cz.ixlatia.api.premium.PremiumPaymentResponseMapper
typealias VoucherAdyenOrderResponseConverter = cz.ixlatia.api.premium.PremiumPaymentResponseMapper

/** A call's response converter ([mapper]), typed for that call's response. */
open class TypedResponseConverter<T>(private val mapper: (retrofit2.adapter.rxjava2.Result<*>) -> Any?) :
    (retrofit2.adapter.rxjava2.Result<T>) -> network.result.NetworkResult<T> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(result: retrofit2.adapter.rxjava2.Result<T>) = mapper(result) as network.result.NetworkResult<T>
}

/** The vouchers list's converter ([OnlineVouchersResponseMapper]). */
class VouchersResponseConverter(api: DestinationApi) :
    TypedResponseConverter<OnlineVouchersDto>(OnlineVouchersResponseMapper(api))

/** The payment methods' converter ([ObjectNodeResponseMapper]). */
class PaymentMethodsResponseConverter(api: DestinationApi) :
    TypedResponseConverter<ObjectNodeDataResponse>(ObjectNodeResponseMapper(api))
