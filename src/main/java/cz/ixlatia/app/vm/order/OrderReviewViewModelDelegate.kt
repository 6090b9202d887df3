/*
 * Drives order submission on the review screen and publishes the outcome through a
 * MutableStateFlow of OrderReviewUiState. submitOrder reads the agreement section from the
 * repository's current review summary and runs SubmitOrderContinuation on the use case's
 * dispatcher. On success it hands the response to handleByPaymentType. Any failure at either step
 * becomes a ConsumableEvent error in the UI state, and a payment success becomes an actionToHandle
 * event.
 */
package cz.ixlatia.app.vm.order

import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.app.models.order.SubmitOrderResponse
import cz.ixlatia.app.repositories.CartHolder
import cz.ixlatia.app.repositories.OrderReviewRepository
import cz.ixlatia.app.payment.OrderPaymentProvider
import cz.ixlatia.app.usecases.order.SubmitOrderContinuation
import cz.ixlatia.app.usecases.order.SubmitOrderUseCase
import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Response
import cz.ixlatia.domain.model.order.PaymentType
import cz.ixlatia.framework.uiState.toUiErrorFromResponse
import cz.ixlatia.framework.usecases.order.OrderSummaryProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class OrderReviewViewModelDelegate(
    val scope: CoroutineScope,
    val orderRepository: OrderReviewRepository,
    val checkoutRepository: CartHolder,
) : KoinComponent {

    /**
     * Dependencies are resolved through Koin injection when first used rather than at
     * construction.
     */
    private val paymentsLazy: OrderPaymentProvider by inject()
    private val paymentHandlerLazy: cz.ixlatia.app.usecases.order.SubmitDirectPaymentRedirectUseCaseImpl by inject()
    internal val orderUseCaseLazy: OrderSummaryProvider by inject()
    private val submitOrderUseCaseLazy: SubmitOrderUseCase by inject()

    val uiState = MutableStateFlow(OrderReviewUiState())

    // Submits the order, completes it according to the payment type and publishes the outcome.
    suspend fun submitOrder(paymentType: PaymentType, isWeblock: Boolean) {
        val useCase = submitOrderUseCaseLazy
        // The double-bang assertion throws if the review subject holds no value, so a summary must
        // already be loaded before submitting.
        val summary = orderRepository.orderReviewSubject.value?.get()
        val agreements = summary!!.agreementSection
        when (
            val result = withContext(useCase.dispatchers.context) {
                SubmitOrderContinuation(useCase, isWeblock, agreements)()
            }
        ) {
            is Response.Error -> {
                // Wrapping the error in ConsumableEvent lets the UI react to it once even though
                // the state keeps it.
                uiState.update { s ->
                    s.copy(error = ConsumableEvent(result.toUiErrorFromResponse()))
                }
            }

            is Response.Success -> {
                // Payment handling runs only after the order itself was submitted successfully.
                when (val paymentResult = handleByPaymentType(paymentType, result.data)) {
                    is Response.Error -> {
                        uiState.update { s ->
                            s.copy(error = ConsumableEvent(paymentResult.toUiErrorFromResponse()))
                        }
                    }

                    is Response.Success -> {
                        uiState.update { s ->
                            s.copy(actionToHandle = ConsumableEvent(paymentResult.data))
                        }
                    }
                }
            }
        }
    }

    suspend fun handleByPaymentType(
        paymentType: PaymentType,
        data: SubmitOrderResponse,
    ): Response<PaymentResult> {
        // Only PaymentType.DIRECT is handled; every other type returns an error with
        // ErrorSource.THROWABLE and a fixed message.
        return when (paymentType) {
            PaymentType.DIRECT -> {
                val handler = paymentHandlerLazy
                // The gate URL lookup runs on the payment handler's dispatcher, and an error is
                // rebuilt with the same source, message and type.
                when (val json = withContext(handler.dispatchers.context) { DirectPaymentGateUrlProvider(data)() }) {
                    is Response.Error -> Response.Error(json.source, json.message, json.type)
                    is Response.Success -> {
                        Response.Success(PaymentResult.PaymentOpenDirectPayment(json.data))
                    }
                }
            }

            else -> Response.Error(ErrorSource.THROWABLE, "Not supported in this implementation")
        }
    }
}
