/*
 * Submits and confirms Adyen orders through the payment proxy, blocking until its Single finishes
 * and turning the response into AdyenPaymentData that carries only the Adyen payload JSON. During
 * the conversion, the payment status of each non-null response, or the stream's error, is pushed
 * into one shared PublishSubject. That subject is exposed as paymentResult with LATEST
 * backpressure, and onResultReceived runs just before each status is published. A throwable from
 * the proxy call or the blocking wait is recorded to Crashlytics and the call returns null.
 */
package cz.ixlatia.framework.repositories

import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.ResponseStatus
import cz.ixlatia.domain.model.payment.AdyenPaymentData
import cz.ixlatia.domain.model.premium.PremiumAdyenPaymentResponse
import cz.ixlatia.domain.repository.AdyenPaymentProxy
import cz.ixlatia.domain.repository.AdyenRepository

internal abstract class AdyenRepositoryBase(
    protected val paymentProxy: AdyenPaymentProxy
) : AdyenRepository {

    /**
     * PublishSubject replays nothing, so subscribers to paymentResult only see statuses published
     * after they subscribe.
     */
    protected val resultSubject = io.reactivex.subjects.PublishSubject.create<Resource<ResponseStatus?>>()

    /**
     * The cast only changes the declared type; because generics are erased, resources whose status
     * is null still pass through to subscribers.
     */
    @Suppress("UNCHECKED_CAST")
    override val paymentResult: io.reactivex.Flowable<Resource<ResponseStatus>> =
        resultSubject.toFlowable(io.reactivex.BackpressureStrategy.LATEST) as io.reactivex.Flowable<Resource<ResponseStatus>>

    /**
     * Hook for subclasses that does nothing here.
     */
    open fun onResultReceived() = Unit

    override fun submitAdyenOrder(adyenData: String): AdyenPaymentData? {
        // blockingGet rethrows stream errors, so both proxy and stream failures end in this catch.
        return try {
            toPaymentData(paymentProxy.submitAdyenOrder(adyenData))
        } catch (t: Throwable) {
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(t)
            null
        }
    }

    override fun confirmAdyen(adyenData: String): AdyenPaymentData? {
        return try {
            toPaymentData(paymentProxy.confirmAdyen(adyenData))
        } catch (t: Throwable) {
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(t)
            null
        }
    }

    fun toPaymentData(
        source: io.reactivex.Single<Resource<PremiumAdyenPaymentResponse>?>
    ): AdyenPaymentData? {
        // Publishes the payment status of every received resource
        val publishStatus = io.reactivex.functions.Consumer { it: Resource<PremiumAdyenPaymentResponse>? ->
            onResultReceived()
            // The status is copied into a Resource of the same kind, keeping the source, message
            // and type on errors.
            resultSubject.onNext(when (it) {
                is Resource.Success -> Resource.Success(it.data?.paymentStatus)
                is Resource.Processing -> Resource.Processing(it.data?.paymentStatus)
                is Resource.Error -> Resource.Error(
                    it.source,
                    it.message,
                    it.data?.paymentStatus,
                    it.type
                )
                // A null resource publishes nothing, although onResultReceived has already been
                // called.
                null -> return@Consumer
            })
        }
        val paymentResponse = source.doOnSuccess(publishStatus)
        val publishError = io.reactivex.functions.Consumer { it: Throwable ->
            resultSubject.onNext(
                Resource.Error<ResponseStatus?>(
                    ErrorSource.THROWABLE,
                    it.localizedMessage
                )
            )
        }
        // doOnError publishes the Error resource before blockingGet rethrows the failure.
        val resource = paymentResponse.doOnError(publishError).blockingGet()
        // Processing and Error give null when they carry no response, while Success always yields
        // AdyenPaymentData, whose payload may be null.
        return when (resource) {
            is Resource.Processing -> resource.data?.let { AdyenPaymentData(null, it.adyenPayloadJson) }
            is Resource.Success -> AdyenPaymentData(null, resource.data?.adyenPayloadJson)
            is Resource.Error -> resource.data?.let { AdyenPaymentData(null, it.adyenPayloadJson) }
            null -> null
        }
    }

}

/** The Adyen repository of a payment that needs nothing beyond the base: the meal vouchers' drop-in. */
internal class DefaultRepository(paymentProxy: AdyenPaymentProxy) : AdyenRepositoryBase(paymentProxy)
