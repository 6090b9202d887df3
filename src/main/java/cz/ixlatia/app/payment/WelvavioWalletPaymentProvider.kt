/*
 * Runs a Welvavio wallet checkout as two reactive stages that both publish into the shared
 * resultSubject. execute emits Idle and reads the first stored Welvavio config. Through
 * ConfigLoadedHandler it saves that config and submits the order, and mapSubmitResult later uses
 * the saved public key to request a Welvavio step. handleAction then takes the wallet callback: a
 * success id is confirmed over the network and mapped to states, while rejections and errors are
 * published directly. Callers observe the subject, not the inner chains, which are subscribed
 * eagerly and end in onErrorReturn so that failures arrive as states.
 */
package cz.ixlatia.app.payment

import cz.ixlatia.api.ErrorFunctionAdapter
import cz.ixlatia.api.EmitConsumerAdapter
import cz.ixlatia.api.FlowFunctionAdapter
import cz.ixlatia.api.OrderReviewService
import cz.ixlatia.api.ResourceFunctionAdapter
import cz.ixlatia.api.StateConsumerAdapter
import cz.ixlatia.api.StateFunctionAdapter
import cz.ixlatia.api.ThrowableFunctionAdapter
import cz.ixlatia.api.WelvavioPaymentResponseMapper
import cz.ixlatia.api.dto.request.order.WelvavioConfirmPaymentRequestDto
import cz.ixlatia.api.dto.response.order.WelvavioPaymentResultDto
import cz.ixlatia.app.data.WelvavioPaymentMapper
import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.config.WelvavioConfig
import cz.ixlatia.domain.repository.ConfigRepository
import app.checkout.model.OrderResult
import app.checkout.model.SubmitResult

/**
 * Welvavio checkout provider. A Welvavio submit result can only be mapped after execute has loaded the
 * Welvavio config.
 */
class WelvavioWalletPaymentProvider(orderReviewApi: OrderReviewService, configManager: ConfigRepository) :
    OrderPaymentProvider(orderReviewApi, io.reactivex.subjects.BehaviorSubject.create<PaymentState>()) {

    /**
     * Set by ConfigLoadedHandler before submitOrder runs; it stays uninitialized if execute finds
     * no config.
     */
    lateinit var _welvavioConfig: WelvavioConfig
    val configRepository: ConfigRepository = configManager

    /**
     * Only WelvavioSuccessResult triggers a network confirmation. Rejected, error and unknown
     * callbacks map straight to a single state.
     */
    override fun handleAction(result: PaymentCallback<*>) {
        if (result is WelvavioSuccessResult) {
            // Confirms the Welvavio transaction and publishes every resulting state.
            val api = orderReviewApi
            val transactionId = result.data
            // Builds the confirmation request from the callback's transaction id.
            val requestDto = WelvavioConfirmPaymentRequestDto(transactionId)
            val confirmation = api.service.confirmWelvavioPayment("v1", requestDto)
            // Each response goes through WelvavioPaymentResponseMapper, subscription runs on the
            // API's own scheduler, and the result is turned into a Flowable.
            val response = confirmation.map(io.reactivex.functions.Function(WelvavioPaymentResponseMapper(api)::invoke)
            ).subscribeOn(api.scheduler).toFlowable()
            // ResponseMapper converts each network result into a Resource.
            val resources = response.map(ResourceFunctionAdapter(2, ResponseMapper)
            ).subscribeOn(io.reactivex.schedulers.Schedulers.io())
            // Maps each Resource to exactly one state. A Success with data goes through
            // WelvavioPaymentMapper, a Success without data becomes a Generic failure, an Error is
            // split by source, and anything else is an illegal-flow error.
            val states = resources.map(
                StateFunctionAdapter(2) { resultRes: Resource<*> ->
                    val state: PaymentState = if (resultRes is Resource.Success) {
                        val data = resultRes.data
                        val mapped = if (data != null) {
                            // The cast throws ClassCastException for any other data type, and
                            // onErrorReturn below turns that into an UnknownError with code -100.
                            // An OrderResult.Success is wrapped as a CompleteSubmitResult, so a
                            // confirmed wallet payment looks like a completed submit.
                            when (val orderResult = WelvavioPaymentMapper.toPaymentResult(data as WelvavioPaymentResultDto)) {
                                is OrderResult.Success -> PaymentState.Success(
                                    SubmitResult.CompleteSubmitResult(orderResult.orderId, orderResult.params)
                                )
                                is OrderResult.Error -> PaymentState.PaymentFailure.Server(
                                    orderResult.message, request().orderReview
                                )
                                is OrderResult.Idle -> PaymentState.PaymentFailure.Generic(
                                    "Not implemented yet", request().orderReview
                                )
                            }
                        } else {
                            null
                        }
                        // Every when branch yields a state, so mapped is null only when the
                        // Success carried no data.
                        mapped ?: PaymentState.PaymentFailure.Generic(
                            "Received response success but not data", request().orderReview
                        )
                    } else if (resultRes is Resource.Error) {
                        // Example: an Error with source SERVER becomes PaymentError.Server(-100,
                        // message); any other source gives an UnknownError with the same code.
                        when (resultRes.source) {
                            ErrorSource.SERVER -> PaymentState.PaymentError.Server(-100, resultRes.message)
                            else -> PaymentState.PaymentError.UnknownError(-100, resultRes.message)
                        }
                    } else {
                        PaymentState.PaymentError.UnknownError(-100, "Illegal flow state")
                    }
                    state
                }
            )
            // A thrown error ends the chain with one UnknownError from ErrorMapper instead of an
            // onError, and Idle is emitted before any network result.
            val handled = states.onErrorReturn(ErrorFunctionAdapter(2, ErrorMapper)
            ).startWith(PaymentState.Idle)
            val noOpConsumer = io.reactivex.internal.functions.Functions.emptyConsumer<Any>()
            val noOpAction = io.reactivex.internal.functions.Functions.EMPTY_ACTION
            // Publishes every state, Idle included, to resultSubject as it passes.
            val emitting = io.reactivex.internal.operators.flowable.FlowableDoOnEach(
                handled,
                StateConsumerAdapter(2) { state: PaymentState -> resultSubject.onNext(state) },
                noOpConsumer,
                noOpAction, io.reactivex.internal.functions.Functions.EMPTY_ACTION
            )
            // StreamCancelAction, built with this provider and 1, runs if the subscription is
            // cancelled; request counts are ignored.
            val tracked = io.reactivex.internal.operators.flowable.FlowableDoOnLifecycle(emitting, noOpConsumer, io.reactivex.internal.functions.Functions.EMPTY_LONG_CONSUMER, StreamCancelAction(this, 1)
            )
            // The chain starts here through subscribe(), and its Disposable is not stored;
            // StreamCompleteAction runs when the chain completes.
            io.reactivex.internal.operators.flowable.FlowableDoOnEach(
                tracked, noOpConsumer, noOpConsumer, StreamCompleteAction(this, 1), io.reactivex.internal.functions.Functions.EMPTY_ACTION
            ).subscribe()
        } else {
            val subject = resultSubject
            if (result is WelvavioRejectedResult) {
                // The rejection's reason text becomes the Generic failure message, paired with the
                // current request's order review.
                subject.onNext(PaymentState.PaymentFailure.Generic(result.data.reason, request().orderReview))
            } else if (result is WelvavioErrorResult) {
                // The error callback's data is used as the message, with code -100.
                subject.onNext(PaymentState.PaymentError.UnknownError(-100, result.data))
            } else {
                subject.onNext(PaymentState.PaymentError.UnknownError(-100, "Received not supported step result"))
            }
        }
    }

    /**
     * Stores the request, starts from Idle, then submits the order only once a Welvavio config is
     * available.
     */
    override fun execute(request: PaymentRequest): io.reactivex.Flowable<PaymentState> {
        // Stored before anything runs, because failures built later, here and in handleAction,
        // read request().orderReview.
        this.request = request
        val idle = PaymentState.Idle
        val subject = resultSubject
        // Pushed directly so resultSubject holds Idle even before the config read below emits.
        subject.onNext(idle)
        // Takes the stored Welvavio config once and submits the order when it is present.
        val welvavioConfig = configRepository.welvavioConfig
        // take(1) followed by singleElement keeps only the first emitted config; if the repository
        // emits nothing, the chain completes after Idle alone.
        val firstConfig = welvavioConfig.take(1)
        val configElement = firstConfig.singleElement()
        // Uses the fused Flowable when the Maybe supports FuseToFlowable and otherwise converts it
        // normally; both paths emit the same element.
        val configFlow = if ((configElement as Any) is io.reactivex.internal.fuseable.FuseToFlowable<*>) {
            (configElement as io.reactivex.internal.fuseable.FuseToFlowable<Optional<WelvavioConfig>>).fuseToFlowable()
        } else {
            configElement.toFlowable()
        }
        // A present config goes to ConfigLoadedHandler, which stores it and returns submitOrder's
        // states; an absent config yields one UnknownError with code -11.
        val states = configFlow.switchMap(
            FlowFunctionAdapter(3) { optional: Optional<WelvavioConfig> ->
                optional.peek(ConfigLoadedHandler(this))
                    ?: io.reactivex.Flowable.just(PaymentState.PaymentError.UnknownError(-11, "Welvavio API key not loaded"))
            }
        )
        // Errors from the config read or from the submit end in one UnknownError from
        // ThrowableErrorMapper; Idle is emitted again first.
        val handled = states.onErrorReturn(ThrowableFunctionAdapter(2, ThrowableErrorMapper)
        ).startWith(idle)
        val noOpConsumer = io.reactivex.internal.functions.Functions.emptyConsumer<Any>()
        val noOpAction = io.reactivex.internal.functions.Functions.EMPTY_ACTION
        // Republishes each state, Idle included, to resultSubject.
        val emitting = io.reactivex.internal.operators.flowable.FlowableDoOnEach(
            handled,
            EmitConsumerAdapter(1) { state: PaymentState -> resultSubject.onNext(state) },
            noOpConsumer,
            noOpAction, io.reactivex.internal.functions.Functions.EMPTY_ACTION
        )
        // ConfigCancelAction, built with this provider and 0, runs on cancellation.
        val tracked = io.reactivex.internal.operators.flowable.FlowableDoOnLifecycle(emitting, noOpConsumer, io.reactivex.internal.functions.Functions.EMPTY_LONG_CONSUMER, ConfigCancelAction(this, 0)
        )
        // Subscribed here, so the submit starts as soon as execute is called, before anyone reads
        // the returned flowable; ConfigCompleteAction runs on completion.
        io.reactivex.internal.operators.flowable.FlowableDoOnEach(
            tracked, noOpConsumer, noOpConsumer, ConfigCompleteAction(this, 0), io.reactivex.internal.functions.Functions.EMPTY_ACTION
        ).subscribe()
        // Callers read the subject rather than the chain, and with LATEST a slow consumer skips
        // ahead to the newest state.
        return subject.toFlowable(io.reactivex.BackpressureStrategy.LATEST)
    }

    /**
     * Example: an ErrorSubmitResult gives PaymentFailure.Server with its message and order review,
     * and a ConfirmSubmitResult gives ActionRequired with ExecuteWelvavioPayment(publicKey,
     * welvavioPayload).
     */
    override fun mapSubmitResult(submitResult: SubmitResult): PaymentState {
        val paymentState: PaymentState
        if (submitResult is SubmitResult.CompleteSubmitResult) {
            paymentState = PaymentState.Success(submitResult)
        } else if (submitResult is SubmitResult.ErrorSubmitResult) {
            paymentState = PaymentState.PaymentFailure.Server(submitResult.message, submitResult.orderReview)
        } else if (submitResult is SubmitResult.ConfirmSubmitResult) {
            // This is the only read of _welvavioConfig, so it fails if execute never loaded the
            // config.
            val publicKey = _welvavioConfig.publicKey
            paymentState = PaymentState.ActionRequired(ExecuteWelvavioPayment(publicKey, submitResult.welvavioPayload))
        } else {
            // Any other SubmitResult becomes whatever errorResult builds from this message.
            paymentState = errorResult("Unsupported submit result for WelvavioProvider")
        }
        return paymentState
    }

    /** The order's submit, started once the wallet config is loaded (ConfigLoadedHandler). */
    fun submitOrder(): io.reactivex.Flowable<PaymentState> = buildSubmitFlow()
}
