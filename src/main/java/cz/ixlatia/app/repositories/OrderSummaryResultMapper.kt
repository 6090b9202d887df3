/*
 * Builds the payment success state that carries an order summary once checkout is done. For a
 * successful resource, the response DTO and the repository's country code go to x0_2.y0, and its
 * result is wrapped. Any other resource falls back to a summary holding the order id of a complete
 * submit result, or to an empty summary.
 */
package cz.ixlatia.app.repositories

import app.checkout.model.SubmitResult
import com.google.android.play.core.assetpacks.x0_2
import cz.ixlatia.api.dto.response.order.OrderSummaryResponseDto
import cz.ixlatia.app.payment.PaymentState
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.order.OrderSummary

class OrderSummaryResultMapper(
    private val repository: OrderReviewRepository,
    private val paymentStatus: PaymentState.Success<*>
) : (Resource<*>) -> PaymentState.Success<OrderSummary>? {
    override fun invoke(resultRes: Resource<*>): PaymentState.Success<OrderSummary>? {
        return if (resultRes is Resource.Success) {
            // With no country code the result is null, even for a successful resource.
            repository.countryCode?.let {
                PaymentState.Success(x0_2.y0(
                    resultRes.requireData() as OrderSummaryResponseDto,
                    it
                ))
            }
        } else if (paymentStatus.data is SubmitResult.CompleteSubmitResult) {
            PaymentState.Success(OrderSummary((paymentStatus.data as SubmitResult.CompleteSubmitResult).orderId))
        } else {
            PaymentState.Success(OrderSummary())
        }
    }
}
