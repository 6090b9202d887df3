/*
 * Converts a network result for a submitted order into a domain Result holding Google Pay payment
 * data. Success keeps its source and Failure its reason and message, while the order answer in
 * either is turned into payment data; Processing drops any content.
 */
package cz.ixlatia.app.source

import cz.ixlatia.api.dto.response.order.SubmitOrderResponseDto
import cz.ixlatia.domain.common.Result
import cz.ixlatia.domain.model.payment.GooglePayPaymentData
import cz.ixlatia.framework.toResult
import app.mapping.toGooglePayPaymentData
import network.result.NetworkResult

internal object GooglePayResultMapper : (NetworkResult<*>) -> Result<GooglePayPaymentData> {
    override fun invoke(result: NetworkResult<*>): Result<GooglePayPaymentData> {
        // Content is cast to the nullable answer type, so null stays null; other types throw.
        return when (val domainResult = result.toResult()) {

            is Result.Success -> Result.Success(
                content = (domainResult.content as SubmitOrderResponseDto?)?.toGooglePayPaymentData(),
                source = domainResult.source
            )

            is Result.Processing -> Result.Processing()

            is Result.Failure -> Result.Failure(
                reason = domainResult.reason,
                message = domainResult.message,
                content = (domainResult.content as SubmitOrderResponseDto?)?.toGooglePayPaymentData()
            )
        }
    }
}
