/*
 * Converts a Retrofit RxJava2 Result holding a premium payment response into a NetworkResult of
 * PremiumPaymentResponseDto. The checks run in the same order as in the BaseResponse converters:
 * transport error, a 2xx reply with a body, a 2xx reply without one, then a non-2xx reply parsed
 * through the service's errorReader. The one difference in logic is that a blank error body, not
 * only a missing one, is replaced by "{}" before parsing.
 */
package cz.ixlatia.api.premium

import retrofit2.adapter.rxjava2.Result as CallResult
import cz.ixlatia.api.ResponseSource
import cz.ixlatia.api.dto.response.ErrorResponse
import cz.ixlatia.api.dto.response.premium.PremiumPaymentResponseDto
import network.result.NetworkResult
import java.io.IOException

class PremiumPaymentResponseConverter constructor(
    private val service : PremiumApiService
) : (CallResult<PremiumPaymentResponseDto?>) -> NetworkResult<PremiumPaymentResponseDto> {

    override fun invoke(
        callResult: CallResult<PremiumPaymentResponseDto?>
    ): NetworkResult<PremiumPaymentResponseDto> {
        val reader = service.errorReader
        val cause = callResult.error()
        // error() is set when the request failed before any response, so that throwable is wrapped
        // as Generic and the rest is skipped.
        if (cause != null) {
            return NetworkResult.Error.Generic(cause)
        }
        val rawResponse = callResult.response()
        return if (rawResponse != null && rawResponse.isSuccessful && rawResponse.body() != null) {
            NetworkResult.Success(
                rawResponse.code(),
                rawResponse.body()!!,
                ResponseSource.resolveSource(rawResponse.raw())
            )
        } else if (rawResponse != null && rawResponse.isSuccessful) {
            // A 2xx reply with no body passes only if Unit is a PremiumPaymentResponseDto;
            // otherwise it is reported as a Generic error.
            if ((Unit as Any) is PremiumPaymentResponseDto) {
                NetworkResult.Success(
                    rawResponse.code(),
                    Unit as PremiumPaymentResponseDto,
                    ResponseSource.resolveSource(rawResponse.raw())
                )
            } else {
                NetworkResult.Error.Generic(
                    kotlin.KotlinNullPointerException(
                        "Received successful server response but empty body. " +
                                "Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>"
                    )
                )
            }
        } else {
            if (rawResponse != null) {
                try {
                    // An error body that is empty or only whitespace becomes "{}", so the reader
                    // parses an empty object; an IOException from reading or parsing goes to the
                    // catch.
                    val errorResponse = reader.readValue<ErrorResponse>(
                        rawResponse.errorBody()?.string()?.takeIf { it.isNotBlank() } ?: "{}"
                    )
                    errorResponse?.error?.let {
                        // The status decides the error kind: 401 gives Unauthorized, 403 and 503
                        // give Restricted, and anything else, such as 422, gives Server.
                        return when (rawResponse.code()) {
                            401 -> NetworkResult.Error.Unauthorized(rawResponse.code(), it)
                            403, 503 -> NetworkResult.Error.Restricted(rawResponse.code(), it)
                            else -> NetworkResult.Error.Server(rawResponse.code(), it)
                        }
                    }
                    /**
                     * Handle custom server error
                     */
                    return NetworkResult.Error.Message(rawResponse.code(), rawResponse.message())
                } catch (e: IOException) {
                    /**
                     * Handle internally
                     */
                    return NetworkResult.Error.Generic(e)
                }
            } else {
                // Returned when the Result carries neither an error nor a response.
                return NetworkResult.Error.Generic(
                    IllegalArgumentException(
                        "Cannot convert I/O response to ApiResponse"
                    )
                )
            }
        }
    }
}
