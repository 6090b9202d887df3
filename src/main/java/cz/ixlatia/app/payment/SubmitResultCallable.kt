/*
 * Turns a submit-order Resource into one PaymentState when call runs. A Success with data goes
 * through OrderResponseMapper.toSubmitResult and then mapDto, which picks a success, a server
 * failure or an AdyenAction that needs the user. Missing data, errors and other Resource kinds
 * become failures or errors. Failures read the order review from the provider's current request.
 */
package cz.ixlatia.app.payment

import cz.ixlatia.api.dto.response.order.SubmitOrderResponseDto
import cz.ixlatia.app.data.OrderResponseMapper
import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Resource
import app.checkout.model.SubmitResult
import org.json.JSONException
import java.util.concurrent.Callable

class SubmitResultCallable(
    val resultRes: Resource<SubmitOrderResponseDto>,
    val provider: AdyenPaymentProvider
) : Callable<PaymentState> {

    @Throws(JSONException::class)
    override fun call(): PaymentState {
        // Every branch below assigns failure exactly once, including the success paths, so it is
        // the single return value.
        val failure: PaymentState
        val resource = resultRes
        val owner: OrderPaymentProvider = provider
        if (resource is Resource.Success) {
            val dto = resource.data
            if (dto == null) {
                failure = PaymentState.PaymentFailure.GenericFailure(
                    "Received response success but not data", owner.request().orderReview
                )
            } else {
                failure = mapDto(dto, owner)
            }
        } else if (resource is Resource.Error) {
            // Server-side errors become ServerError2 and every other source becomes UnknownError;
            // both use code -100 and the Resource message.
            when (resource.source) {
                ErrorSource.SERVER -> failure = PaymentState.PaymentError.ServerError2(-100, resource.message)
                else -> failure = PaymentState.PaymentError.UnknownError(-100, resource.message)
            }
        } else {
            // Reached for any Resource that is neither Success nor Error.
            failure = PaymentState.PaymentError.UnknownError("Illegal flow state")
        }
        return failure
    }

    /**
     * Example: a ConfirmSubmitResult yields ActionRequired carrying an AdyenAction built from its
     * config; result types matched by no branch get a GenericFailure.
     */
    private fun mapDto(dto: SubmitOrderResponseDto, owner: OrderPaymentProvider): PaymentState {
        val result = OrderResponseMapper.toSubmitResult(dto)
        val mapDto: PaymentState
        if (result is SubmitResult.CompleteSubmitResult) {
            mapDto = PaymentState.Success(result)
        } else if (result is SubmitResult.ErrorSubmitResult) {
            mapDto = PaymentState.PaymentFailure.ServerFailure(result.message, result.orderReview)
        } else if (result is SubmitResult.ConfirmSubmitResult) {
            mapDto = PaymentState.ActionRequired(AdyenAction(result.config))
        } else {
            mapDto = PaymentState.PaymentFailure.GenericFailure("Not implemented yet", owner.request().orderReview)
        }
        return mapDto
    }
}
