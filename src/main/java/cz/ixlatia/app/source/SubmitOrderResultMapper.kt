/*
 * Maps a submit order network result to a domain Result of Google Pay payment data, keeping the
 * Success, Processing or Failure state. Success carries its source and Failure its reason and
 * message; their order answer becomes payment data, while Processing is rebuilt empty.
 */
package cz.ixlatia.app.source

import cz.ixlatia.api.dto.response.order.SubmitOrderResponseDto
import cz.ixlatia.domain.common.Result
import cz.ixlatia.domain.model.payment.GooglePayPaymentData
import cz.ixlatia.framework.toResult
import app.mapping.toGooglePayPaymentData
import network.result.NetworkResult

internal object SubmitOrderResultMapper : (NetworkResult<*>) -> Result<GooglePayPaymentData> {
    override fun invoke(result: NetworkResult<*>): Result<GooglePayPaymentData> {
        // A null answer stays null; content of another type makes the cast throw.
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
