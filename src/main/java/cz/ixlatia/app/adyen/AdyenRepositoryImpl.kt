/*
 * Sends the Adyen drop-in's JSON payload to the order-review API, either to confirm a payment or
 * to submit extra details, and blocks until the reply arrives. Each path tracks an event before
 * the call and tracks any error. A successful reply is reduced to AdyenPaymentData holding either
 * the payment error or the Adyen payload text, and any exception yields null. When the reply
 * reports a complete submit with a success part, handleOrderSuccess fetches the order summary and
 * pushes one PaymentState into resultSubject, which observers read through result.
 */
package cz.ixlatia.app.adyen

import com.fasterxml.jackson.databind.ObjectMapper
import com.google.android.play.core.assetpacks.x0_2
import com.google.firebase.crashlytics.FirebaseCrashlytics
import cz.ixlatia.api.OrderReviewService
import cz.ixlatia.api.dto.request.order.ConfirmAdyenRequestDto
import cz.ixlatia.api.dto.request.order.SubmitOrderAdditionalRequestDto
import cz.ixlatia.api.dto.response.order.OrderSuccessDto
import cz.ixlatia.api.dto.response.order.SubmitStatusDto
import app.analytics.AnalyticsEventType
import app.analytics.AnalyticsTracker
import cz.ixlatia.app.auth.AuthManager
import cz.ixlatia.app.payment.PaymentState
import cz.ixlatia.app.tracking.purchaseEvent
import cz.ixlatia.app.user.UserRepository2
import cz.ixlatia.app.user.cart.CartRepository
import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.common.logThrowableWithTag
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.ResponseStatus
import cz.ixlatia.domain.model.countryselect.CountryCodeType
import cz.ixlatia.domain.model.payment.AdyenPaymentData
import cz.ixlatia.domain.model.tracking.PaymentConfirmEvent
import cz.ixlatia.domain.model.tracking.PaymentRepoErrorEvent
import cz.ixlatia.domain.model.tracking.PaymentRepoSuccessEvent
import cz.ixlatia.domain.model.tracking.PaymentSubmitEvent
import cz.ixlatia.domain.repository.AdyenRepository
import cz.ixlatia.tracking.TrackingEventLogger
import io.reactivex.Flowable
import network.result.NetworkResult

class AdyenRepositoryImpl(
    private val orderReviewApi: OrderReviewService,
    private val cart: CartRepository,
    private val authManager: AuthManager,
    userSession: UserRepository2
) : AdyenRepository {
    /**
     * Emits one Success(UNKNOWN) to each subscriber and completes; it does not follow
     * resultSubject.
     */
    override val paymentResult: Flowable<Resource<ResponseStatus>> = Flowable.just(Resource.Success(ResponseStatus.UNKNOWN))

    /**
     * Read once at construction, then passed along with the order-summary content in
     * handleOrderSuccess.
     */
    private val countryCode: CountryCodeType = userSession.countryCode

    /**
     * Holds the latest payment state and replays it to each new subscriber, so a screen that
     * subscribes after the order completes still sees the outcome.
     */
    private val resultSubject = io.reactivex.subjects.BehaviorSubject.create<ConsumableEvent<PaymentState>>()

    /**
     * Exposes the subject itself rather than an Observable view, so holders can also push states
     * into it.
     */
    val result = resultSubject

    /** The agreements of the order the drop-in pays, as its payment provider hands them over. */
    var agreements: cz.ixlatia.domain.model.order.Agreements? = null

    /** The payment the drop-in makes (the reviewed order, with or without credits), as its payment provider hands it over. */
    var paymentRequest: cz.ixlatia.app.payment.PaymentRequest? = null

    /**
     * adyenData must be JSON that Jackson can read. A parse error, a network error or an exception
     * from handleOrderSuccess all end in a null return after a PaymentRepoErrorEvent is tracked.
     * The calling thread blocks until the request and any order-summary fetch finish.
     */
    override fun confirmAdyen(adyenData: String): cz.ixlatia.domain.model.payment.AdyenPaymentData? =
        runCatching {
            TrackingEventLogger.track(PaymentConfirmEvent(adyenData), false)
            // blockingGet rethrows any error after doOnError has tracked it, so runCatching turns
            // it into a null result.
            val response = orderReviewApi.confirmAdyen(
                ConfirmAdyenRequestDto(ObjectMapper().readTree(adyenData))
            )
                .doOnError { t ->
                    TrackingEventLogger.track(PaymentRepoErrorEvent(t.localizedMessage ?: ""), false)
                    t.localizedMessage
                }
                .blockingGet()
            // Only a COMPLETE submit status with a non-null success part triggers
            // handleOrderSuccess; this block runs for its side effect and hands the dto back
            // unchanged.
            response.mapSuccess { dto ->
                dto?.takeIf { it.submitStatus == SubmitStatusDto.COMPLETE && it.success != null }
                    ?.let {
                        TrackingEventLogger.track(PaymentRepoSuccessEvent(it.success!!.orderId), false)
                        handleOrderSuccess(it.success!!)
                    }
                dto
            }
            // This value is the method's result: a payment error gives AdyenPaymentData(error,
            // null), otherwise the payload's text goes in the second slot.
            response.mapSuccess {
                if (it?.payment?.error != null) {
                    TrackingEventLogger.track(PaymentRepoErrorEvent(it?.payment?.error!!), false)
                    AdyenPaymentData(it?.payment?.error, null)
                } else {
                    AdyenPaymentData(null, it?.payment?.adyenPayload.toString())
                }
            }
        }
            .onFailure { e ->
                TrackingEventLogger.track(PaymentRepoErrorEvent(e.localizedMessage ?: ""), false)
                e.printStackTrace()
            }
            .getOrNull()

    /**
     * Follows the same flow as confirmAdyen, but the parsed JSON is wrapped in DetailsDto and sent
     * through submitOrderAdditional, and failures are recorded to Crashlytics.
     */
    override fun submitAdyenOrder(adyenData: String): cz.ixlatia.domain.model.payment.AdyenPaymentData? = runCatching {
        TrackingEventLogger.track(PaymentSubmitEvent(adyenData), false)
        val response = orderReviewApi.submitOrderAdditional(
            SubmitOrderAdditionalRequestDto(
                SubmitOrderAdditionalRequestDto.DetailsDto(
                    ObjectMapper().readTree(adyenData)
                )
            )
        ).blockingGet()
        response.mapSuccess { dto ->
            dto?.takeIf { it.submitStatus == SubmitStatusDto.COMPLETE && it.success != null }
                ?.success
                ?.let { success ->
                    TrackingEventLogger.track(PaymentRepoSuccessEvent(success.orderId), false)
                    handleOrderSuccess(success)
                }
            dto
        }
        response.mapSuccess {
            if (it?.payment?.error != null) {
                TrackingEventLogger.track(PaymentRepoErrorEvent(it?.payment!!.error!!), false)
                AdyenPaymentData(it?.payment!!.error, null)
            } else {
                // A missing payment or payload yields an empty string here rather than null.
                AdyenPaymentData(null, it?.payment?.adyenPayload?.toString() ?: "")
            }
        }
    }
        .onFailure { e ->
            TrackingEventLogger.track(PaymentRepoErrorEvent(e.localizedMessage ?: ""), false)
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        .getOrNull()

    /**
     * Waits for the cart total and ignores its value, then fetches the order summary and turns the
     * reply into one PaymentState on resultSubject. It blocks until done. Any error from either
     * call pushes UnknownError(-100, message), and blockingGet then rethrows it to the caller's
     * runCatching.
     */
    private fun handleOrderSuccess(dto: OrderSuccessDto) {
        // The cart declares its total as a raw Single.
        (cart.cartTotalSingle as io.reactivex.Single<*>)
            .flatMap {
                orderReviewApi.getOrderSummary(dto.orderId, dto.hash, dto.subOrder)
                    .map {
                        // The specific error subtypes must come before the general
                        // NetworkResult.Error branch, which would otherwise catch them all.
                        when (it) {
                            is NetworkResult.Success -> {
                                val summary = x0_2.y0(it.content!!, countryCode)
                                val event = summary.purchaseEvent()
                                AnalyticsTracker.dispatchEvent(AnalyticsEventType.EcommercePurchase, event)
                                // A failed token refresh is only logged, so the Success state
                                // below is still emitted.
                                runCatching { authManager.refreshToken().blockingSubscribe() }
                                    .onFailure { e -> logThrowableWithTag("SKILLZ LOGGER", e) }
                                resultSubject.onNext(ConsumableEvent(PaymentState.Success(summary)))
                            }

                            is NetworkResult.Error.Message -> {
                                // A missing HTTP code falls back to -100; for example, httpCode
                                // null with message "Timeout" gives UnknownError(-100, "Timeout").
                                resultSubject.onNext(ConsumableEvent(PaymentState.PaymentError.UnknownError(it.httpCode ?: -100, it.message)))
                            }

                            is NetworkResult.Error.Server -> {
                                resultSubject.onNext(ConsumableEvent(PaymentState.PaymentError.Server(it.httpCode, it.serverError.message)))
                            }

                            is NetworkResult.Error.Restricted -> {
                                // Restricted responses are reported the same way as Server errors,
                                // with the HTTP code and the server's message.
                                resultSubject.onNext(ConsumableEvent(PaymentState.PaymentError.Server(it.httpCode, it.serverError.message)))
                            }

                            is NetworkResult.Error -> {
                                resultSubject.onNext(ConsumableEvent(PaymentState.PaymentError.UnknownError(-100, it.message)))
                            }
                        }
                    }
            }
            .doOnError {
                resultSubject.onNext(ConsumableEvent(PaymentState.PaymentError.UnknownError(-100, it.localizedMessage)))
                logThrowableWithTag("SKILLZ LOGGER", it)
            }
            .blockingGet()
    }
}
