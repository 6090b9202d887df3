/*
 * Fetches three kinds of upsell from the remote API (checkout, lower and upper), each as an
 * Observable of Result<Upsell>. Each getter calls its endpoint and passes the raw response through
 * a converter built with the service. A result mapper then turns the resulting
 * NetworkResult<UpsellDto> into a domain Result, and an error mapper catches any failure along the
 * way. The three result mappers are identical, and so are the three error mappers; only the
 * endpoint and the converter differ between getters.
 */
package cz.ixlatia.framework.sources

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import app.mapping.UpsellMapper
import cz.ixlatia.api.IxlatiaService
import cz.ixlatia.api.UpsellResponseConverter
import cz.ixlatia.api.CheckoutUpsellResponseConverter
import cz.ixlatia.api.UpsellResponseMapper
import cz.ixlatia.api.dto.response.order.UpsellDto
import cz.ixlatia.domain.common.Reason
import cz.ixlatia.domain.common.Result
import cz.ixlatia.domain.model.upsell.Upsell
import cz.ixlatia.domain.source.UpsellRemoteSource
import cz.ixlatia.framework.toResult
import network.result.NetworkResult

/**
 * Each upsell getter requests its endpoint with "v2" and maps the response into Result<Upsell>.
 * A Throwable reaching an error mapper becomes a Failure with Reason.THROWABLE.
 */
class UpsellRemoteSourceImpl(
    private val apiClient: IxlatiaService
) : UpsellRemoteSource {

    /**
     * The casts are unchecked because the mappers return Any. onErrorReturn sits last, so it also
     * catches a failing converter or a ClassCastException inside the result mapper. subscribeOn
     * moves the request onto the IO scheduler even though it follows the converter map. A new
     * converter is built for every response.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getCheckoutUpsell(): Observable<Result<Upsell>> =
        apiClient.api.getUpsellCheckout("v2")
            .map { CheckoutUpsellResponseConverter(apiClient)(it) }
            .subscribeOn(Schedulers.io())
            .toObservable()
            .map { CheckoutUpsellResultMapper(it) as Result<Upsell> }
            .onErrorReturn { CheckoutUpsellErrorMapper(it) as Result<Upsell> }

    /**
     * Uses the inspiration endpoint with UpsellResponseMapper; otherwise it is built like
     * getCheckoutUpsell.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getLowerUpsell(): Observable<Result<Upsell>> =
        apiClient.api.getUpsellInspiration("v2")
            .map { UpsellResponseMapper(apiClient)(it) }
            .subscribeOn(Schedulers.io())
            .toObservable()
            .map { LowerUpsellResultMapper(it) as Result<Upsell> }
            .onErrorReturn { LowerUpsellErrorMapper(it) as Result<Upsell> }

    /**
     * Uses the plain upsell endpoint with UpsellResponseConverter; otherwise it is built like
     * getCheckoutUpsell.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getUpperUpsell(): Observable<Result<Upsell>> =
        apiClient.api.getUpsell("v2")
            .map { UpsellResponseConverter(apiClient)(it) }
            .subscribeOn(Schedulers.io())
            .toObservable()
            .map { UpperUpsellResultMapper(it) as Result<Upsell> }
            .onErrorReturn { UpperUpsellErrorMapper(it) as Result<Upsell> }

    /**
     * Turns a NetworkResult<UpsellDto> into a Result<Upsell>. Success keeps its source, Failure keeps
     * its reason and message, and null content stays null instead of failing. Processing carries
     * no content.
     */
    object CheckoutUpsellResultMapper : (Any?) -> Any {
        override fun invoke(input: Any?): Any {
            // The converter must emit a NetworkResult<UpsellDto>. Anything else fails this cast
            // and ends as a THROWABLE failure through onErrorReturn.
            val result = toResult(input as NetworkResult<UpsellDto>)
            if (result is Result.Success) {
                val upsell = result.content?.let { UpsellMapper.toUpsell(it) }
                return Result.Success<Upsell>(upsell, result.source)
            } else if (result is Result.Processing) {
                return Result.Processing<Upsell>()
            } else if (result is Result.Failure) {
                val reason = result.reason
                val message = result.message
                // Content on a failure is mapped too, so a partial upsell survives next to the
                // reason.
                val mapped = result.content?.let { UpsellMapper.toUpsell(it) }
                return Result.Failure<Upsell>(reason, message, mapped)
            } else {
                // Reached only when toResult returns a Result that is none of the three checked
                // kinds.
                throw NoWhenBranchMatchedException()
            }
        }
    }

    object CheckoutUpsellErrorMapper : (Any?) -> Any {
        override fun invoke(input: Any?): Any {
            val throwable = input as Throwable
            // The Failure carries no upsell, and its message is null when the throwable has no
            // localized message.
            return Result.Failure<Upsell>(Reason.THROWABLE, throwable.localizedMessage)
        }
    }

    /**
     * Same mapping as CheckoutUpsellResultMapper, used by getLowerUpsell.
     */
    object LowerUpsellResultMapper : (Any?) -> Any {
        override fun invoke(input: Any?): Any {
            val result = toResult(input as NetworkResult<UpsellDto>)
            if (result is Result.Success) {
                val upsell = result.content?.let { UpsellMapper.toUpsell(it) }
                return Result.Success<Upsell>(upsell, result.source)
            } else if (result is Result.Processing) {
                return Result.Processing<Upsell>()
            } else if (result is Result.Failure) {
                val reason = result.reason
                val message = result.message
                val mapped = result.content?.let { UpsellMapper.toUpsell(it) }
                return Result.Failure<Upsell>(reason, message, mapped)
            } else {
                throw NoWhenBranchMatchedException()
            }
        }
    }

    /**
     * Same as CheckoutUpsellErrorMapper, used by getLowerUpsell.
     */
    object LowerUpsellErrorMapper : (Any?) -> Any {
        override fun invoke(input: Any?): Any {
            val throwable = input as Throwable
            return Result.Failure<Upsell>(Reason.THROWABLE, throwable.localizedMessage)
        }
    }

    /**
     * Same mapping as CheckoutUpsellResultMapper, used by getUpperUpsell.
     */
    object UpperUpsellResultMapper : (Any?) -> Any {
        override fun invoke(input: Any?): Any {
            val result = toResult(input as NetworkResult<UpsellDto>)
            if (result is Result.Success) {
                val upsell = result.content?.let { UpsellMapper.toUpsell(it) }
                return Result.Success<Upsell>(upsell, result.source)
            } else if (result is Result.Processing) {
                return Result.Processing<Upsell>()
            } else if (result is Result.Failure) {
                val reason = result.reason
                val message = result.message
                val mapped = result.content?.let { UpsellMapper.toUpsell(it) }
                return Result.Failure<Upsell>(reason, message, mapped)
            } else {
                throw NoWhenBranchMatchedException()
            }
        }
    }

    /**
     * Same as CheckoutUpsellErrorMapper, used by getUpperUpsell.
     */
    object UpperUpsellErrorMapper : (Any?) -> Any {
        override fun invoke(input: Any?): Any {
            val throwable = input as Throwable
            return Result.Failure<Upsell>(Reason.THROWABLE, throwable.localizedMessage)
        }
    }
}
