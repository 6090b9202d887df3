/*
 * Runs a drop-in card payment. execute stores the request, gives the Adyen delegate the agreements
 * and the request, and pushes an already-consumed Loading event into the delegate's result stream.
 * It then starts the submit flow and returns the shared resultSubject. When the submit answer
 * carries an Adyen payload, mapSubmitResult subscribes to the delegate's results on the io
 * scheduler and passes unhandled events to a SubjectForwarder, and that subscription ends on
 * success or error. UI callbacks push cancel, success or error states into the same subject.
 */
package cz.ixlatia.app.payment

import app.checkout.model.SubmitResult
import cz.ixlatia.api.OrderReviewService
import cz.ixlatia.app.adyen.AdyenRepositoryImpl
import cz.ixlatia.app.adyen.NoopPaymentStateHandler
import cz.ixlatia.common.ConsumableEvent
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

internal class AdyenDropInPaymentProvider(orderReviewApi: OrderReviewService) : OrderPaymentProvider(orderReviewApi, BehaviorSubject.create()) {

    /**
     * Resolved once through AdyenProviderFactory on first access, which happens in execute.
     */
    private val adyenDelegate: AdyenRepositoryImpl by lazy(LazyThreadSafetyMode.SYNCHRONIZED, AdyenProviderFactory(this))
    /**
     * Holds the delegate-result subscription made in mapSubmitResult, which CancelResultCheck
     * clears.
     */
    val disposables = CompositeDisposable()

    override fun handleAction(callback: PaymentCallback<*>) {
        when (callback) {
            is RefreshAction -> handleRefreshAction()
            is DismissAction -> handleDismissAction()
            is ErrorMessageAction -> handleErrorAction(callback)
            else -> {
                // No-op
            }
        }
    }

    private fun handleRefreshAction() {
        val state = resultSubject.value
        // Only a state still in progress is canceled; with no state yet, or after a final success
        // or error, refresh changes nothing.
        if (state != null && state !is PaymentState.Success<*> && state !is PaymentState.PaymentError) {
            resultSubject.onNext(PaymentState.Canceled(request().orderReview))
        }
    }

    private fun handleDismissAction() {
        resultSubject.onNext(PaymentState.Success(request().orderReview))
    }

    private fun handleErrorAction(callback: ErrorMessageAction) {
        resultSubject.onNext(PaymentState.PaymentError.GooglePayError(callback.message))
    }

    override fun execute(data: PaymentRequest): Flowable<PaymentState> {
        // Assigned first because the following lines read it back through request().
        request = data
        adyenDelegate.agreements = request().orderReview.agreementSection
        adyenDelegate.paymentRequest = request()
        val loadingEvent = ConsumableEvent<PaymentState>(PaymentState.Loading)
        // The loading event is consumed up front by a no-op handler
        loadingEvent.handleIfNotHandled(NoopPaymentStateHandler)
        // Since it is already consumed, ListenerRegistrar later skips it.
        adyenDelegate.result.onNext(loadingEvent)
        buildSubmitFlow().subscribe()
        // If the consumer lags, LATEST keeps only the newest state.
        return resultSubject.toFlowable(BackpressureStrategy.LATEST)
    }

    override fun mapSubmitResult(submitResult: SubmitResult): PaymentState {
        return when (submitResult) {
            is SubmitResult.CompleteSubmitResult -> {
                PaymentState.Success(data = submitResult)
            }
            is SubmitResult.ErrorSubmitResult -> {
                PaymentState.PaymentFailure.Server(
                    submitResult.message,
                    submitResult.orderReview
                )
            }
            is SubmitResult.AdyenPayloadSubmitResult -> {
                val price = submitResult.price
                if (price == null) {
                    // Without a price, no delegate subscription is made.
                    errorResult("Order price not provided by server")
                } else {
                    val withRegistrar = adyenDelegate.result.doOnNext { ListenerRegistrar(this)(it) }
                    // The registrar runs before the cancel check for each event, so a success or
                    // error is handed on before the subscription is disposed.
                    val withCancelCheck = withRegistrar.doOnNext { CancelResultCheck(this)(it) }
                    val ioScheduler = Schedulers.io()
                    val disposable = withCancelCheck
                        .subscribeOn(ioScheduler)
                        .observeOn(ioScheduler)
                        .subscribe()
                    // It is kept here so that CancelResultCheck can dispose it.
                    disposables.add(disposable)

                    PaymentState.ActionRequired(ProcessAdyenPayment(submitResult.config, price))
                }
            }
            else -> {
                errorResult("Unsupported submit result for WelvavioProvider")
            }
        }
    }
}
