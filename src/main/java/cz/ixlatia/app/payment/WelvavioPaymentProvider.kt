package cz.ixlatia.app.payment

import androidx.compose.foundation.layout.t1_2
import app.checkout.model.SubmitResult
import cz.ixlatia.api.OrderReviewService
import cz.ixlatia.api.ResultAdapter
import cz.ixlatia.app.adyen.AdyenRepositoryImpl
import cz.ixlatia.app.adyen.NoopPaymentStateHandler
import io.reactivex.internal.operators.observable.i_2

internal class WelvavioPaymentProvider(orderReviewApi: OrderReviewService) : OrderPaymentProvider(orderReviewApi) {

    /**
     * Created on first use under a lock, so concurrent callers share one repository.
     */
    private val adyenDelegate: AdyenRepositoryImpl by lazy(LazyThreadSafetyMode.SYNCHRONIZED, AdyenProviderFactory(this))
    val disposables = ls.b_2()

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
        val state = resultSubject.z()
        // Cancels only a pending flow; an empty subject or a finished success or error is left
        // unchanged.
        if (state != null && state !is PaymentState.Success<*> && state !is PaymentState.PaymentError) {
            resultSubject.f(PaymentState.Canceled(request().orderReview))
        }
    }

    private fun handleDismissAction() {
        // Dismissal is reported as success carrying the current order review.
        resultSubject.f(PaymentState.Success(request().orderReview))
    }

    private fun handleErrorAction(callback: ErrorMessageAction) {
        resultSubject.f(PaymentState.PaymentError.GooglePayError(callback.message))
    }

    override fun execute(data: PaymentRequest): `is`.e_2<PaymentState> {
        // Must be set first, because the delegate reads the agreements and the request right
        // after.
        request = data
        adyenDelegate.agreements = request().orderReview.agreementSection
        adyenDelegate.paymentRequest = request()
        val loadingEvent = t1_2.s(PaymentState.Loading)
        // The loading event is consumed up front by a no-op handler
        loadingEvent.handleIfNotHandled(NoopPaymentStateHandler)
        adyenDelegate.resultSubject.f(loadingEvent)
        buildSubmitFlow().o()
        return resultSubject.x(5)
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
                // An Adyen payment cannot start without a price, so a missing one becomes an
                // error.
                if (price == null) {
                    errorResult("Order price not provided by server")
                } else {
                    // Adyen results pass through ListenerRegistrar, then CancelResultCheck, which
                    // reacts to error or success.
                    val withRegistrar = i_2(
                        adyenDelegate.result,
                        ResultAdapter(0, ListenerRegistrar(this)),
                        ps.a_2.d,
                        ps.a_2.c
                    )
                    val withCancelCheck = i_2(
                        withRegistrar,
                        LambdaConsumer(CancelResultCheck(this), 0),
                        ps.a_2.d,
                        ps.a_2.c
                    )
                    val ioScheduler = us.a_2.b
                    val disposable = withCancelCheck
                        .u(ioScheduler)
                        .o(ioScheduler)
                        .r()
                    // Added to disposables, which CancelResultCheck calls e() on after an error or
                    // success.
                    disposables.d(disposable)

                    // The caller receives the Adyen config and price to run the payment.
                    PaymentState.ActionRequired(ProcessAdyenPayment(submitResult.config, price))
                }
            }
            else -> {
                // This provider handles no other submit result type.
                errorResult("Unsupported submit result for WelvavioProvider")
            }
        }
    }
}
