/*
 * Pays for an order with a stored Adyen card on top of the shared submit flow. execute stores the
 * request, feeds the Adyen repository, subscribes to buildSubmitFlow and returns resultSubject,
 * which callers read states from. When a state carries loaded payment methods, the stored card
 * whose lastFour matches the submitter's is charged by a second request. handleAction maps
 * external callbacks onto the same subject.
 */
package cz.ixlatia.app.payment

import androidx.compose.foundation.layout.t1_2
import cz.ixlatia.api.OrderReviewService
import cz.ixlatia.api.StoredPaymentResponseMapper
import cz.ixlatia.api.dto.request.order.StoredPaymentRequestDto
import cz.ixlatia.app.adyen.AdyenRepositoryImpl
import cz.ixlatia.app.adyen.NoopPaymentStateHandler
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import app.checkout.model.PaymentMethodInfoWrapper
import app.checkout.model.SubmitResult
import org.koin.core.component.inject

class OneClickAdyenProvider(
    orderReviewApi: OrderReviewService,
    private val submitter: PaymentMethodInfoWrapper
) : OrderPaymentProvider(orderReviewApi, BehaviorSubject.create()) {
    private val adyenStateLazy: Lazy<AdyenRepositoryImpl> = inject()
    /**
     * Holds only the current repository subscription; mapSubmitResult clears it before adding a
     * new one.
     */
    private val disposables = CompositeDisposable()

    override fun handleAction(action: PaymentCallback<*>) {
        resultSubject.apply {
            // Callback types other than these four are ignored.
            when (action) {
                is RefreshAction -> value?.let {
                    // No state yet means no emission; Success or PaymentError is kept, any other
                    // state becomes Canceled.
                    if (it !is PaymentState.Success<*> && it !is PaymentState.PaymentError) onNext(PaymentState.Canceled(request().orderReview))
                }

                is ResetAction -> onNext(PaymentState.Success(request().orderReview))
                is DismissAction -> onNext(PaymentState.Success(request().orderReview))
                is ErrorMessageAction -> onNext(PaymentState.PaymentError.GooglePayError(action.message))
            }
        }
    }

    override fun execute(request: PaymentRequest): Flowable<PaymentState> {
        // Set first, because request() is read by the lines below, by buildSubmitFlow and by
        // errorResult.
        this.request = request
        adyenStateLazy.value.agreementSection = request().orderReview.agreementSection
        t1_2.s(PaymentState.Idle).also {
            it.handleIfNotHandled(NoopPaymentStateHandler)
            adyenStateLazy.value.stateSubject.onNext(it)
        }
        // Subscribed before returning, so the submit starts now; resultSubject, a BehaviorSubject,
        // replays the latest state to late subscribers.
        buildSubmitFlow()
            .doOnNext { state ->
                if (state is PaymentState.ActionRequired<*>) {
                    when (val act = state.action) {
                        is PaymentMethodsLoaded -> {
                            // find takes the first card whose lastFour matches the submitter's
                            // last payment method.
                            val submittedCard =
                                act.paymentMethods.storedPaymentMethods?.find { it.lastFour == submitter.lastPaymentMethod.lastFour }
                            // Both no matching card and a match without id end in
                            // NotSupportedMethodError; no stored payment is sent.
                            if (submittedCard?.id == null) {
                                resultSubject.onNext(PaymentState.PaymentError.NotSupportedMethodError())
                            } else {
                                val info = StoredPaymentRequestDto(
                                    submittedCard.id!!,
                                    "shopcheckout://" + "app.example"
                                )
                                orderReviewApi.api.submitStoredPayment("v1", info)
                                    .map(StoredPaymentResponseMapper(orderReviewApi))
                                    .subscribeOn(orderReviewApi.scheduler)
                                    .toFlowable()
                                    .map(ResultMapper)
                                    .switchMap(StoredPaymentFlowMapper(this))
                                    .onErrorReturn(ResultMapper2)
                                    .doOnNext(ClosePaymentHandler(this))
                                    .doOnCancel(PaymentCancelAction(this, 0))
                                    .doOnComplete(PaymentCompleteAction(this, 0))
                                    .subscribe()
                            }
                        }
                    }
                }
            }
            .subscribe()
        // LATEST keeps only the newest state when the subscriber falls behind.
        return resultSubject.toFlowable(BackpressureStrategy.LATEST)
    }

    /**
     * Complete results succeed and error results become ServerFailure carrying the server message;
     * any other result type goes through errorResult, which also records an exception.
     */
    override fun mapSubmitResult(submitResult: SubmitResult): PaymentState = when (submitResult) {
        is SubmitResult.CompleteSubmitResult -> PaymentState.Success(submitResult)
        is SubmitResult.ErrorSubmitResult -> PaymentState.PaymentFailure.ServerFailure(
            submitResult.message,
            submitResult.orderReview
        )

        is SubmitResult.AdyenPayloadSubmitResult -> submitResult.config?.let {
            // A missing config yields a GenericFailure that is also sent to CrashReporter; each
            // result with a config replaces the previous subscription in disposables.
            disposables.clear()
            disposables.add(
                adyenStateLazy.value.resultSubject
                    .doOnNext(OthersDataSource(this))
                    .doOnNext(AdyenResultHandler(this))
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe()
            )
            // The price, not the config, goes into PaymentMethodsLoaded; this ActionRequired state
            // is the shape execute's doOnNext acts on.
            PaymentState.ActionRequired(PaymentMethodsLoaded(submitResult.price))
        } ?: errorResult("Order price not provided by server")

        else -> errorResult("Unsupported submit result for OneClickAdyenProvider")
    }
}
