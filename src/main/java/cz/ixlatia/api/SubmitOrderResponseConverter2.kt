/*
 * Converts the CallResult of an order submission into a NetworkResult, using the error reader held
 * by the injected OrderReviewService to parse failure bodies. The when expression walks fixed
 * cases: a transport throwable, a 2xx with a body, a 2xx without one, a non-2xx response, and
 * finally a result carrying neither. As a function type, an instance is applied directly to each
 * CallResult and keeps no state of its own.
 */
package cz.ixlatia.api

import cz.ixlatia.api.dto.response.ErrorResponse
import cz.ixlatia.api.dto.response.order.SubmitOrderResponseDto
import exceptions.EmptyResponseException
import logging.Logger
import retrofit2.adapter.rxjava2.Result as CallResult
import network.result.NetworkResult
import java.io.IOException
import java.net.HttpURLConnection

/** SubmitOrderResponseDto converter to apiResponse  **/
internal class SubmitOrderResponseConverter2(
    private val repository: OrderReviewService
) : (CallResult<SubmitOrderResponseDto>) -> NetworkResult<SubmitOrderResponseDto> {

    /**
     * Maps a CallResult to NetworkResult. Branch order matters: a throwable wins over any response, and
     * the success branches are tested before any error body is read.
     */
    override fun invoke(apiCallResult: CallResult<SubmitOrderResponseDto>): NetworkResult<SubmitOrderResponseDto> =
        (apiCallResult.response() to apiCallResult.error()).let { (response, throwable) ->
            val errorResponseReader = repository.errorReader
            // Example: a 403 whose error body parses to an error yields Restricted with httpCode
            // 403, and a 500 with a parsed error yields Server with httpCode 500.
            when {
                // Throwable
                throwable != null -> {
                    // Logging happens only in this branch; server and empty-body errors below are
                    // returned without logging.
                    Logger.e(throwable)
                    NetworkResult.Error.Generic(throwable)
                }
                // Successful response with data
                response?.isSuccessful == true && response.body() != null -> {
                    // The body was checked for null in the branch condition, so the assertion
                    // holds; the source is resolved from the raw OkHttp response.
                    NetworkResult.Success(
                        httpCode = response.code(),
                        content = response.body()!!,
                        source = ResponseSource.resolveSource(response.raw())
                    )
                }
                // Successful response and the expected output was Unit
                response?.isSuccessful == true && (Unit as Any) is SubmitOrderResponseDto -> {
                    @Suppress("CAST_NEVER_SUCCEEDS")
                    NetworkResult.Success(
                        httpCode = response.code(),
                        content = Unit as SubmitOrderResponseDto,
                        source = ResponseSource.resolveSource(response.raw())
                    )
                }
                // Successful response but empty
                response?.isSuccessful == true -> {
                    // A successful status with a null body, for example a 204, becomes an
                    // EmptyResponseException rather than Success.
                    NetworkResult.Error.Generic(
                        EmptyResponseException(
                            "Received successful server response but empty body. Not sure how to convert it to ApiResponse. " +
                                    "In this case you are advised to use ApiResponse<Unit>"
                        )
                    )
                }
                response != null -> {
                    try {
                        // A missing error body is replaced with an empty JSON object before
                        // parsing. A null result from readValue, or an ErrorResponse without an
                        // error, leaves serverError null.
                        val serverError = errorResponseReader.readValue<ErrorResponse>(
                            response.errorBody()?.string() ?: "{}"
                        )?.error

                        when {
                            // Status codes only route a parsed server error; if none was parsed,
                            // Message carries the HTTP code and status message.
                            serverError != null -> when (response.code()) {
                                // A 401 with a parsed error maps to Unauthorized, keeping both the
                                // code and the server error.
                                HttpURLConnection.HTTP_UNAUTHORIZED -> {
                                    NetworkResult.Error.Unauthorized(
                                        httpCode = response.code(),
                                        serverError = serverError
                                    )
                                }
                                HttpURLConnection.HTTP_FORBIDDEN,
                                503 -> {
                                    NetworkResult.Error.Restricted(
                                        httpCode = response.code(),
                                        serverError = serverError
                                    )
                                }
                                else -> NetworkResult.Error.Server(
                                    httpCode = response.code(),
                                    serverError = serverError
                                )
                            }
                            else -> NetworkResult.Error.Message(response.code(), response.message())
                        }
                    } catch (e: IOException) {
                        // An IOException thrown while reading the error body is returned as
                        // Generic instead of propagating out of the mapper.
                        NetworkResult.Error.Generic(e)
                    }
                }
                else -> {
                    // Only reached when the CallResult has neither a response nor an error.
                    NetworkResult.Error.Generic(IllegalArgumentException("Cannot convert I/O response to ApiResponse"))
                }
            }
        }
}
