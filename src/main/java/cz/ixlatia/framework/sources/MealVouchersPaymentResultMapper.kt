/*
 * Converts a meal-voucher payment network result into a domain Result carrying a payment response
 * model. Whenever a response body is present, on success or failure, it is first passed to the
 * remote source's publishCredits and then mapped. A missing body gives a null response, and
 * Processing passes through with no content.
 */
package cz.ixlatia.framework.sources

import cz.ixlatia.domain.common.Result
import cz.ixlatia.domain.model.premium.PremiumAdyenPaymentResponse
import cz.ixlatia.framework.toResult
import app.mapping.MealVoucherPaymentMapper.toAdyenPaymentResponse
import cz.ixlatia.api.dto.response.mealVouchers.MealVouchersPaymentResponseDto
import network.result.NetworkResult

class MealVouchersPaymentResultMapper(
    private val remoteSource: MealVouchersRemoteSourceImpl
) : (NetworkResult<*>) -> Result<PremiumAdyenPaymentResponse?> {

    override fun invoke(it: NetworkResult<*>): Result<PremiumAdyenPaymentResponse?> {
        // Unchecked: the caller must pass a result whose payload is a
        // MealVouchersPaymentResponseDto, or the cast fails later on use.
        @Suppress("UNCHECKED_CAST")
        val result = (it as NetworkResult<MealVouchersPaymentResponseDto>).toResult()
        return when (result) {
            is Result.Success -> {
                val content = result.content
                val response = if (content != null) {
                    // Credits are published before mapping, and the failure branch does the same.
                    remoteSource.publishCredits(content)
                    toAdyenPaymentResponse(content)
                } else {
                    null
                }

                // The original source is kept alongside the mapped response.
                Result.Success(response, result.source)
            }
            is Result.Failure -> {
                val content = result.content
                val response = if (content != null) {
                    remoteSource.publishCredits(content)
                    toAdyenPaymentResponse(content)
                } else {
                    null
                }

                // Reason and message are kept unchanged, with the mapped body attached if one
                // arrived.
                Result.Failure(result.reason, result.message, response)
            }
            is Result.Processing -> Result.Processing()
        }
    }
}
