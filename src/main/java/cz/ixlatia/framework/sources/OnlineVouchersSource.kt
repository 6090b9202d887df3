/*
 * Reads online voucher payment methods and voucher lists, and sends voucher payments and follow-up
 * order details, through DestinationApi's service with API version "v1". Each method starts the
 * service call and runs the matching response converter, built from api, subscribed on
 * api.scheduler. It then maps the resulting NetworkResult into a domain Result with one of the
 * nested mapper objects. Any error raised along that chain is caught by onErrorReturn and becomes
 * Result.Failure with Reason.THROWABLE and the error's localized message. The two reads return
 * Observables, and the two payment calls return Singles that emit one Result.
 */
package cz.ixlatia.framework.sources

import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.android.play.core.assetpacks.x0_2
import cz.ixlatia.api.DestinationApi
import cz.ixlatia.api.PaymentMethodsResponseConverter
import cz.ixlatia.api.VoucherAdyenOrderResponseConverter
import cz.ixlatia.api.VoucherPaymentResponseConverter
import cz.ixlatia.api.VouchersResponseConverter
import cz.ixlatia.api.dto.request.onlineVouchers.OnlineVoucherPayRequestDto
import cz.ixlatia.api.dto.response.ObjectNodeDataResponse
import cz.ixlatia.api.dto.response.onlineVouchers.OnlineVouchersDto
import cz.ixlatia.api.dto.response.premium.PremiumPaymentResponseDto
import cz.ixlatia.domain.common.Reason
import cz.ixlatia.domain.common.Result
import cz.ixlatia.domain.model.onlineVouchers.OnlineVouchersInfo
import cz.ixlatia.domain.model.onlineVouchers.OnlineVouchersPayRequest
import cz.ixlatia.domain.model.onlineVouchers.PaymentMethodsJson
import cz.ixlatia.domain.model.payment.PayRequest
import cz.ixlatia.domain.model.premium.PremiumAdyenPaymentResponse
import cz.ixlatia.domain.source.OnlineVouchersRemoteSource
import cz.ixlatia.framework.toResult
import executors.AppExecutors
import io.reactivex.internal.operators.observable.ObservableMap
import io.reactivex.internal.operators.observable.ObservableOnErrorReturn
import io.reactivex.internal.operators.single.SingleMap
import network.result.NetworkResult
import reactive.processing

class OnlineVouchersSource(@JvmField val api: DestinationApi) : OnlineVouchersRemoteSource {

    /**
     * Error recovery happens before processing(), so that step receives failures as Failure values
     * rather than as stream errors.
     */
    override fun getVoucherPaymentMethods(): io.reactivex.Observable<Result<PaymentMethodsJson>> {
        val response = api.service.getPayMethods("v1")
        val observable = SingleMap(response, io.reactivex.functions.Function(PaymentMethodsResponseConverter(api)::invoke))
            .subscribeOn(api.scheduler)
            .toObservable()
        val mapped = ObservableMap(observable, io.reactivex.functions.Function(PaymentMethodsMapper::invoke))
        val subscribed = mapped.subscribeOn(io.reactivex.schedulers.Schedulers.from(AppExecutors.background))
        return ObservableOnErrorReturn(subscribed, io.reactivex.functions.Function { throwable: Throwable ->
            Result.Failure<PaymentMethodsJson>(Reason.THROWABLE, throwable.localizedMessage)
        }).processing()
    }

    /**
     * A subscriber first gets Result.Processing from startWith, then one Success or Failure,
     * because the source comes from a Single and errors are replaced by a Failure item.
     */
    override fun getVouchers(voucherType: String): io.reactivex.Observable<Result<OnlineVouchersInfo?>> {
        val response = api.service.getOnlineVouchersByType("v1", voucherType)
        val observable = SingleMap(response, io.reactivex.functions.Function(VouchersResponseConverter(api)::invoke))
            .subscribeOn(api.scheduler)
            .toObservable()
        val mapped = ObservableMap(observable, io.reactivex.functions.Function(VouchersInfoMapper::invoke))
        val subscribed = mapped.subscribeOn(io.reactivex.schedulers.Schedulers.from(AppExecutors.background))
        val recovered = ObservableOnErrorReturn(subscribed, io.reactivex.functions.Function { throwable: Throwable ->
            Result.Failure<OnlineVouchersInfo?>(Reason.THROWABLE, throwable.localizedMessage)
        })
        // ResultPassthroughMapper returns each Result unchanged, so this map only forwards the
        // recovered items to startWith.
        return ObservableMap(recovered, io.reactivex.functions.Function(ResultPassthroughMapper::invoke))
            .startWith(Result.Processing())
    }

    @Throws(JsonProcessingException::class)
    override fun payOnlineVoucher(vouchersPayRequest: OnlineVouchersPayRequest): io.reactivex.Single<Result<PremiumAdyenPaymentResponse?>> {
        // The adyenPayload string is parsed into a JSON tree right away while the request is
        // built, so malformed JSON throws from this call itself instead of arriving later as a
        // Failure through onErrorReturn.
        val requestDto = OnlineVoucherPayRequestDto(
            vouchersPayRequest.rememberCard,
            vouchersPayRequest.voucherId,
            vouchersPayRequest.amount,
            ObjectMapper().readTree(vouchersPayRequest.adyenPayload)
        )
        val response = api.service.payOnlineVoucher("v1", requestDto)
        // VoucherPaymentResponseConverter runs on api.scheduler, and AdyenPaymentMapper then turns
        // its NetworkResult into the domain payment response.
        val subscribed = SingleMap(response, io.reactivex.functions.Function(VoucherPaymentResponseConverter(api)::invoke))
            .subscribeOn(api.scheduler)
        val mapped = SingleMap(subscribed, io.reactivex.functions.Function(AdyenPaymentMapper::invoke))
        val observed = mapped.subscribeOn(io.reactivex.schedulers.Schedulers.from(AppExecutors.background))
        return observed.onErrorReturn(io.reactivex.functions.Function { error: Throwable ->
            Result.Failure<PremiumAdyenPaymentResponse?>(Reason.THROWABLE, error.localizedMessage)
        })
    }

    @Throws(JsonProcessingException::class)
    override fun submitOnlineVoucherAdyenOrder(payRequest: PayRequest): io.reactivex.Single<Result<PremiumAdyenPaymentResponse?>> {
        // x0_2.z0 runs synchronously before any Single exists, so anything it throws escapes this
        // call rather than becoming a Failure.
        val requestDto = x0_2.z0(payRequest)
        val response = api.service.submitAdditionalDetails("v1", requestDto)
        val subscribed = SingleMap(response, io.reactivex.functions.Function(VoucherAdyenOrderResponseConverter(api)::invoke))
            .subscribeOn(api.scheduler)
        val mapped = SingleMap(subscribed, io.reactivex.functions.Function(AdyenOrderMapper::invoke))
        val observed = mapped.subscribeOn(io.reactivex.schedulers.Schedulers.from(AppExecutors.background))
        return observed.onErrorReturn(io.reactivex.functions.Function { error: Throwable ->
            Result.Failure<PremiumAdyenPaymentResponse?>(Reason.THROWABLE, error.localizedMessage)
        })
    }

    /**
     * Goes through toResult and then rebuilds the Result, keeping the source, reason and message.
     * Non-null content is passed to x0_2.w0, and null content stays null in both Success and
     * Failure.
     */
    object PaymentMethodsMapper : (NetworkResult<ObjectNodeDataResponse>) -> Result<PaymentMethodsJson> {
        override fun invoke(rawResult: NetworkResult<ObjectNodeDataResponse>): Result<PaymentMethodsJson> {
            val result = rawResult.toResult()
            // Processing carries no content, so a new Processing of the target type is created
            // instead of reusing the old instance.
            return when (result) {
                is Result.Success -> Result.Success(
                    result.content?.let { x0_2.w0(it) },
                    result.source
                )
                is Result.Processing -> Result.Processing()
                is Result.Failure -> {
                    Result.Failure(
                        result.reason,
                        result.message,
                        result.content?.let { x0_2.w0(it) })
                }
            }
        }
    }

    /**
     * Null content stays null. Content whose onlineVouchersDto is null becomes an empty
     * OnlineVouchersInfo() instead. For example, a successful response without that field yields a
     * Success holding a default info object, not a Success holding null.
     */
    object VouchersInfoMapper : (NetworkResult<OnlineVouchersDto>) -> Result<OnlineVouchersInfo?> {
        override fun invoke(rawResult: NetworkResult<OnlineVouchersDto>): Result<OnlineVouchersInfo?> {
            val result = rawResult.toResult()
            return when (result) {
                is Result.Success -> Result.Success(
                    result.content?.let {
                        it.onlineVouchersDto?.let { dto -> x0_2.v0(dto) } ?: OnlineVouchersInfo()
                    }, result.source
                )
                is Result.Processing -> Result.Processing()
                is Result.Failure -> {
                    Result.Failure(
                        result.reason,
                        result.message,
                        result.content?.let {
                            // Failure content is converted the same way, so an error body without
                            // onlineVouchersDto also turns into a default OnlineVouchersInfo.
                            it.onlineVouchersDto?.let { dto -> x0_2.v0(dto) } ?: OnlineVouchersInfo()
                        })
                }
            }
        }
    }

    /**
     * Identity mapping: the same Result instance goes out as came in, with no change to its state
     * or content.
     */
    object ResultPassthroughMapper : (Result<OnlineVouchersInfo?>) -> Result<OnlineVouchersInfo?> {
        override fun invoke(result: Result<OnlineVouchersInfo?>): Result<OnlineVouchersInfo?> {
            return result
        }
    }

    /**
     * Converts a payment response for payOnlineVoucher. Non-null content in both Success and
     * Failure is passed to x0_2.x0, and the source, reason and message are copied over unchanged.
     */
    object AdyenPaymentMapper : (NetworkResult<PremiumPaymentResponseDto>) -> Result<PremiumAdyenPaymentResponse?> {
        override fun invoke(rawResult: NetworkResult<PremiumPaymentResponseDto>): Result<PremiumAdyenPaymentResponse?> {
            val result = rawResult.toResult()
            return when (result) {
                is Result.Success -> Result.Success(
                    result.content?.let { x0_2.x0(it) },
                    result.source
                )
                is Result.Processing -> Result.Processing()
                is Result.Failure -> {
                    Result.Failure(
                        result.reason,
                        result.message,
                        result.content?.let { x0_2.x0(it) })
                }
            }
        }
    }

    /**
     * Same mapping as AdyenPaymentMapper, used by submitOnlineVoucherAdyenOrder for the
     * additional-details response.
     */
    object AdyenOrderMapper : (NetworkResult<PremiumPaymentResponseDto>) -> Result<PremiumAdyenPaymentResponse?> {
        override fun invoke(rawResult: NetworkResult<PremiumPaymentResponseDto>): Result<PremiumAdyenPaymentResponse?> {
            val result = rawResult.toResult()
            return when (result) {
                is Result.Success -> Result.Success(
                    result.content?.let { x0_2.x0(it) },
                    result.source
                )
                is Result.Processing -> Result.Processing()
                is Result.Failure -> {
                    Result.Failure(
                        result.reason,
                        result.message,
                        result.content?.let { x0_2.x0(it) })
                }
            }
        }
    }
}
