package cz.ixlatia.api

import cz.ixlatia.api.dto.response.ObjectNodeDataResponse
import cz.ixlatia.api.dto.response.onlineVouchers.OnlineVouchersDto

// The online vouchers' source names the response converters of its calls: the payment calls' are the
// ones the premium payment calls use (same response types).
typealias VoucherPaymentResponseConverter = cz.ixlatia.api.premium.PremiumPaymentResponseMapper
typealias VoucherAdyenOrderResponseConverter = cz.ixlatia.api.premium.PremiumPaymentResponseMapper

/** The vouchers list's converter ([OnlineVouchersResponseMapper2]), typed for the list's response. */
class VouchersResponseConverter(api: DestinationApi) :
    (retrofit2.adapter.rxjava2.Result<OnlineVouchersDto>) -> network.result.Result2<OnlineVouchersDto> {
    private val mapper = OnlineVouchersResponseMapper2(api)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(result: retrofit2.adapter.rxjava2.Result<OnlineVouchersDto>) =
        mapper(result) as network.result.Result2<OnlineVouchersDto>
}

/** The payment methods' converter ([ObjectNodeResponseMapper]), typed for their response. */
class PaymentMethodsResponseConverter(api: DestinationApi) :
    (retrofit2.adapter.rxjava2.Result<ObjectNodeDataResponse>) -> network.result.Result2<ObjectNodeDataResponse> {
    private val mapper = ObjectNodeResponseMapper(api)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(result: retrofit2.adapter.rxjava2.Result<ObjectNodeDataResponse>) =
        mapper(result) as network.result.Result2<ObjectNodeDataResponse>
}
