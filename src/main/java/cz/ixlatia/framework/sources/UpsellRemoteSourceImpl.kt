package cz.ixlatia.framework.sources

import io.reactivex.Observable
import app.mapping.UpsellMapper
import cz.ixlatia.api.ApiMapFunctionB
import cz.ixlatia.api.MappedCallbackAdapter
import cz.ixlatia.api.IxlatiaService
import cz.ixlatia.api.UpsellResponseConverter
import cz.ixlatia.api.UpsellResponseConverter2
import cz.ixlatia.api.UpsellResponseMapper
import cz.ixlatia.api.dto.response.order.UpsellDto
import cz.ixlatia.app.payment.MultiTaskAdapter
import cz.ixlatia.app.payment.TaggedFunctionAdapter
import cz.ixlatia.domain.common.Reason
import cz.ixlatia.domain.common.Result
import cz.ixlatia.domain.model.upsell.Upsell
import cz.ixlatia.domain.source.UpsellRemoteSource
import cz.ixlatia.framework.repositories.SwitchingDelegate
import cz.ixlatia.framework.repositories.search.ResultMapper
import cz.ixlatia.framework.toResult
import network.result.Result2

/**
 * Each upsell property requests its endpoint with "v2" and maps the response into Result<Upsell>.
 * A Throwable reaching an error mapper becomes a Failure with Reason.THROWABLE.
 */
class UpsellRemoteSourceImpl(
    private val apiClient: IxlatiaService
) : UpsellRemoteSource {

    /**
     * This getter builds a new chain on every read, so nothing is shared between accesses.
     */
    override val checkoutUpsell: Observable<Result<Upsell>>
        get() {
            val single = apiClient.api.getUpsellCheckout("v2")
            val converter = UpsellResponseConverter2(apiClient)
            val mappedCallback = MappedCallbackAdapter(0, converter)
            val mapped = single.map(mappedCallback)
            val subscribed = mapped.subscribeOn(io.reactivex.schedulers.Schedulers.io())
            val observable = subscribed.l()
            val resultMapper = SwitchingDelegate(CheckoutUpsellResultMapper, 8)
            val flatMapped = observable.map(resultMapper)
            val errorMapper = ResultMapper(5, CheckoutUpsellErrorMapper)
            return flatMapped.onErrorReturn(errorMapper)
        }

    override val lowerUpsell: Observable<Result<Upsell>>
        get() {
            val single = apiClient.api.getUpsellInspiration("v2")
            val mapper = UpsellResponseMapper(apiClient)
            val funcAdapter = androidx.media3.exoplayer.w_2(mapper, 0)
            val mapped = single.map(funcAdapter)
            val subscribed = mapped.subscribeOn(io.reactivex.schedulers.Schedulers.io())
            val observable = subscribed.l()
            val resultMapper = ResultOrResourceMapper(1, LowerUpsellResultMapper)
            val flatMapped = observable.map(resultMapper)
            val errorMapper = PremiumUserInfoMapper(1, LowerUpsellErrorMapper)
            return flatMapped.onErrorReturn(errorMapper)
        }

    override val upperUpsell: Observable<Result<Upsell>>
        get() {
            val single = apiClient.api.getUpsell("v2")
            val converter = UpsellResponseConverter(apiClient)
            val apiFunc = ApiMapFunctionB(0, converter)
            val mapped = single.map(apiFunc)
            val subscribed = mapped.subscribeOn(io.reactivex.schedulers.Schedulers.io())
            val observable = subscribed.l()
            val resultMapper = MultiTaskAdapter(UpperUpsellResultMapper, 1)
            val flatMapped = observable.map(resultMapper)
            val errorMapper = TaggedFunctionAdapter(0, UpperUpsellErrorMapper)
            return flatMapped.onErrorReturn(errorMapper)
        }

    /**
     * Turns a Result2<UpsellDto> into a Result<Upsell>. Success keeps its source, Failure keeps
     * its reason and message, and null content stays null instead of failing. Processing carries
     * no content.
     */
    object CheckoutUpsellResultMapper : (Any?) -> Any {
        override fun invoke(input: Any?): Any {
            // The cast is unchecked, so input of any other type throws ClassCastException.
            val result = toResult(input as Result2<UpsellDto>)
            if (result is Result.Success) {
                val upsell = result.content?.let { UpsellMapper.toUpsell(it) }
                return Result.Success(upsell, result.source)
            } else if (result is Result.Processing) {
                return Result.Processing()
            } else if (result is Result.Failure) {
                val reason = result.reason
                val message = result.message
                // A Failure can still carry a body. That body is converted too, so the Failure may
                // hold an Upsell.
                val mapped = result.content?.let { UpsellMapper.toUpsell(it) }
                return Result.Failure(reason, message, mapped)
            } else {
                // Reached only if toResult returns a variant other than Success, Processing or
                // Failure.
                throw NoWhenBranchMatchedException()
            }
        }
    }

    /**
     * The message comes from localizedMessage, which may be null, so the Failure message can be
     * null. Input that is not a Throwable throws ClassCastException.
     */
    object CheckoutUpsellErrorMapper : (Any?) -> Any {
        override fun invoke(input: Any?): Any {
            val throwable = input as Throwable
            return Result.Failure(Reason.THROWABLE, throwable.localizedMessage)
        }
    }

    /**
     * Same mapping as CheckoutUpsellResultMapper. A change to one of the three result mappers
     * usually has to be made in all of them.
     */
    object LowerUpsellResultMapper : (Any?) -> Any {
        override fun invoke(input: Any?): Any {
            val result = toResult(input as Result2<UpsellDto>)
            if (result is Result.Success) {
                val upsell = result.content?.let { UpsellMapper.toUpsell(it) }
                return Result.Success(upsell, result.source)
            } else if (result is Result.Processing) {
                return Result.Processing()
            } else if (result is Result.Failure) {
                val reason = result.reason
                val message = result.message
                val mapped = result.content?.let { UpsellMapper.toUpsell(it) }
                return Result.Failure(reason, message, mapped)
            } else {
                throw NoWhenBranchMatchedException()
            }
        }
    }

    /**
     * Same conversion as CheckoutUpsellErrorMapper.
     */
    object LowerUpsellErrorMapper : (Any?) -> Any {
        override fun invoke(input: Any?): Any {
            val throwable = input as Throwable
            return Result.Failure(Reason.THROWABLE, throwable.localizedMessage)
        }
    }

    /**
     * Same mapping as CheckoutUpsellResultMapper.
     */
    object UpperUpsellResultMapper : (Any?) -> Any {
        override fun invoke(input: Any?): Any {
            val result = toResult(input as Result2<UpsellDto>)
            if (result is Result.Success) {
                val upsell = result.content?.let { UpsellMapper.toUpsell(it) }
                return Result.Success(upsell, result.source)
            } else if (result is Result.Processing) {
                return Result.Processing()
            } else if (result is Result.Failure) {
                val reason = result.reason
                val message = result.message
                val mapped = result.content?.let { UpsellMapper.toUpsell(it) }
                return Result.Failure(reason, message, mapped)
            } else {
                throw NoWhenBranchMatchedException()
            }
        }
    }

    /**
     * Same conversion as CheckoutUpsellErrorMapper.
     */
    object UpperUpsellErrorMapper : (Any?) -> Any {
        override fun invoke(input: Any?): Any {
            val throwable = input as Throwable
            return Result.Failure(Reason.THROWABLE, throwable.localizedMessage)
        }
    }
}
