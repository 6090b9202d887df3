/*
 * Turns a submit-order response into a SubmitResult by branching on its submit status and reading
 * the success or payment section that status needs; statuses not listed fall back to Idle.
 */
package cz.ixlatia.app.data

import com.adyen.checkout.components.model.PaymentMethodsApiResponse
import cz.ixlatia.api.dto.response.order.SubmitOrderResponseDto
import cz.ixlatia.api.dto.response.order.SubmitStatusDto
import cz.ixlatia.domain.model.order.OrderSuccessData
import app.mapping.toPrice
import app.checkout.model.SubmitResult
import org.json.JSONObject

object OrderResponseMapper {
    @JvmStatic
    fun toSubmitResult(dto: SubmitOrderResponseDto): SubmitResult {
        // COMPLETE and ERROR use !! on success and payment, so those sections must be present or
        // mapping throws.
        return when (dto.submitStatus) {
            SubmitStatusDto.COMPLETE -> SubmitResult.CompleteSubmitResult(
                orderId = dto.success!!.orderId,
                orderSuccessData = OrderSuccessData(
                    orderId = dto.success!!.orderId,
                    hash = dto.success!!.hash,
                    isSubOrder = dto.success!!.subOrder
                )
            )
            SubmitStatusDto.ERROR -> SubmitResult.ErrorSubmitResult(
                message = dto.payment!!.error,
                orderReview = dto.orderReview?.let { it.toOrderReview() }
            )
            SubmitStatusDto.REDIRECT -> {
                when {
                    // An Adyen payload wins over a gate URL when both exist; with neither, the
                    // redirect becomes Idle.
                    dto.payment?.adyenPayload != null -> {
                        SubmitResult.Adyen3DSecureRequired(dto.payment!!.adyenPayload!!)
                    }

                    dto.payment?.gateUrl != null -> {
                        SubmitResult.RedirectSubmitResult(dto.payment!!.gateUrl!!)
                    }

                    else -> SubmitResult.Idle
                }
            }

            // CONFIRM requires both payment and its Welvavio payload.
            SubmitStatusDto.CONFIRM -> SubmitResult.ConfirmSubmitResult(dto.payment!!.welvavioPayload!!)
            // CONTINUE yields Idle, the same as statuses not listed.
            SubmitStatusDto.CONTINUE -> SubmitResult.Idle
            // An absent payload is parsed as an empty JSON object, so deserialization still gets
            // valid input; price stays null when payment or its price is missing.
            SubmitStatusDto.ADYEN -> SubmitResult.AdyenPayloadSubmitResult(
                    config = PaymentMethodsApiResponse.SERIALIZER.deserialize(JSONObject(dto.payment?.adyenPayload?.toString() ?: "{}")),
                    price = dto.payment?.price?.let { it.toPrice() }
            )
            else -> SubmitResult.Idle
        }
    }
}
