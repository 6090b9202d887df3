/*
 * Converts a meal voucher payment reply into a domain Result holding the payment response. Any
 * content, whether on success or on failure, is first passed to source.publishCredits and then
 * converted with toAdyenPaymentResponse. Processing results drop their content. Null content skips
 * both steps.
 */
package cz.ixlatia.framework.sources

import app.mapping.MealVoucherPaymentMapper.toAdyenPaymentResponse
import cz.ixlatia.api.dto.response.mealVouchers.MealVouchersPaymentResponseDto
import cz.ixlatia.domain.common.Result
import cz.ixlatia.domain.model.premium.PremiumAdyenPaymentResponse
import cz.ixlatia.framework.toResult
import network.result.NetworkResult

internal class MealVouchersPaymentMapper(private val source: MealVouchersRemoteSourceImpl) :
    (NetworkResult<MealVouchersPaymentResponseDto>) -> Result<PremiumAdyenPaymentResponse?> {

    override fun invoke(result: NetworkResult<MealVouchersPaymentResponseDto>): Result<PremiumAdyenPaymentResponse?> {
        return when (val resultType = result.toResult()) {
            is Result.Success -> Result.Success(
                resultType.content?.let {
                    // Credits are published before the conversion, so they are published even if
                    // the conversion then throws.
                    source.publishCredits(it)
                    toAdyenPaymentResponse(it)
                },
                resultType.source
            )

            is Result.Processing -> Result.Processing()

            is Result.Failure -> Result.Failure(
                resultType.reason,
                resultType.message,
                resultType.content?.let {
                    // Failure replies that still carry a body also publish credits, just as
                    // successes do.
                    source.publishCredits(it)
                    toAdyenPaymentResponse(it)
                }
            )
        }
    }
}
