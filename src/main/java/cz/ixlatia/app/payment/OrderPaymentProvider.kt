/*
 * Base for payment providers that submit an order and report progress as PaymentState values on
 * resultSubject. Subclasses must assign request in execute before calling buildSubmitFlow,
 * errorResult or request(), and must supply mapSubmitResult to turn a SubmitResult into a state.
 */
package cz.ixlatia.app.payment

import cz.ixlatia.api.OrderReviewService
import cz.ixlatia.api.SubmitOrderResponseMapper
import cz.ixlatia.api.dto.request.order.SubmitOrderRequestDto
import cz.ixlatia.app.payment.PaymentState.PaymentFailure
import cz.ixlatia.app.user.cart.CartTaskRunnable
import io.reactivex.Flowable
import io.reactivex.subjects.BehaviorSubject
import app.mapping.toAgreementSectionDtos
import app.checkout.model.SubmitResult
import org.koin.core.component.KoinComponent
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * flow : OrderReview -> Action -> OrderReview
 * consumes external actions
 */
abstract class OrderPaymentProvider(
    protected val orderReviewApi: OrderReviewService,
    internal val resultSubject: BehaviorSubject<PaymentState>
) : KoinComponent {
    open fun handleAction(action: PaymentCallback<*>) {
        /** NO-OP mostly */
    }

    /**
     * Records a RuntimeException naming the message and order id to Crashlytics, then returns a
     * Generic failure for the same order review.
     */
    protected fun errorResult(message: String): PaymentFailure.Generic {
        FirebaseCrashlytics.getInstance().recordException(RuntimeException("$message OrderId: ${request().orderReview.orderId}"))
        return PaymentFailure.Generic(
            message,
            request().orderReview
        )
    }

    abstract fun execute(request: PaymentRequest): Flowable<PaymentState>
    abstract fun mapSubmitResult(submitResult: SubmitResult): PaymentState

    /**
     * Reading it before a subclass assigns it throws UninitializedPropertyAccessException.
     */
    protected lateinit var request: PaymentRequest
    protected fun request(): PaymentRequest = request

    protected fun buildSubmitFlow(): Flowable<PaymentState> {
        // Agreement entries whose section is null are dropped, so {a to X, b to null} is sent as
        // {a to X}.
        val submitOrderRequest = SubmitOrderRequestDto(request().useCredits, request().orderReview.agreementSection.toAgreementSectionDtos()
            .mapNotNull { (key, section) -> section?.let { key to it } }.toMap())
        // Loading is emitted first, before the network reply, and onErrorReturn turns a failure
        // into a state instead of ending the stream with an error.
        return orderReviewApi.service.submitOrder("v1", submitOrderRequest)
            .map(SubmitOrderResponseMapper(orderReviewApi))
            .subscribeOn(orderReviewApi.scheduler)
            .toFlowable()
            .doOnSubscribe(SubmitForwarder(this))
            .map(FrameworkResultMapper)
            .switchMap(ResourceFlowMapper(this))
            .onErrorReturn(ThrowableToErrorMapper)
            .startWith(PaymentState.Loading)
            .doOnNext(ResultEmitter(this))
            .doOnCancel(CartTaskRunnable(this, 2))
            .doOnComplete(CleanupRunnable(this))
    }
}
