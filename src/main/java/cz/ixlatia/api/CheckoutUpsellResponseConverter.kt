/*
 * Maps the outcome of an upsell call, delivered as a Retrofit RxJava2 CallResult, to a
 * NetworkResult by testing cases in a fixed order: a transport failure, a successful body, a
 * successful but empty body, then an HTTP error whose body is parsed with the error reader taken
 * from the injected IxlatiaService. Because the class is itself a function type, an instance can
 * be passed wherever a CallResult-to-NetworkResult mapper is expected. No state is kept between
 * calls apart from the service reference.
 */
package cz.ixlatia.api

import cz.ixlatia.api.dto.response.ErrorResponse
import cz.ixlatia.api.dto.response.order.UpsellDto
import exceptions.EmptyResponseException
import logging.Logger
import retrofit2.adapter.rxjava2.Result as CallResult
import network.result.NetworkResult
import java.io.IOException
import java.net.HttpURLConnection

/** UpsellDto converter to apiResponse  **/
internal class CheckoutUpsellResponseConverter(
    private val repository: IxlatiaService
) : (CallResult<UpsellDto>) -> NetworkResult<UpsellDto> {

    /**
     * Converts a CallResult into NetworkResult. A throwable takes priority over any response, and
     * success is checked before the error body is touched.
     */
    override fun invoke(apiCallResult: CallResult<UpsellDto>): NetworkResult<UpsellDto> =
        (apiCallResult.response() to apiCallResult.error()).let { (response, throwable) ->
            val errorResponseReader = repository.errorReader
            // Only the first matching branch runs. For example, a 200 with a body gives Success, a
            // 204 with no body gives the empty-body error, and a 401 with a parsable error body
            // gives Unauthorized.
            when {
                // Throwable
                throwable != null -> {
                    // A CallResult carries an error only when no response was received, so the
                    // throwable is logged and wrapped without looking at the response.
                    Logger.e(throwable)
                    NetworkResult.Error.Generic(throwable)
                }
                // Successful response with data
                response?.isSuccessful == true && response.body() != null -> {
                    // The non-null assertion cannot fail here because the branch condition already
                    // checked the body; the HTTP code and the raw response are kept alongside the
                    // content.
                    NetworkResult.Success(
                        httpCode = response.code(),
                        content = response.body()!!,
                        source = ResponseSource.resolveSource(response.raw())
                    )
                }
                // Successful response and the expected output was Unit
                response?.isSuccessful == true && (Unit as Any) is UpsellDto -> {
                    @Suppress("CAST_NEVER_SUCCEEDS")
                    NetworkResult.Success(
                        httpCode = response.code(),
                        content = Unit as UpsellDto,
                        source = ResponseSource.resolveSource(response.raw())
                    )
                }
                // Successful response but empty
                response?.isSuccessful == true -> {
                    NetworkResult.Error.Generic(
                        EmptyResponseException(
                            "Received successful server response but empty body. Not sure how to convert it to ApiResponse. " +
                                    "In this case you are advised to use ApiResponse<Unit>"
                        )
                    )
                }
                // Any non-2xx response lands here. The error body can be read only once, and a
                // missing body is replaced by an empty JSON object so parsing still runs.
                response != null -> {
                    try {
                        val serverError = errorResponseReader.readValue<ErrorResponse>(
                            response.errorBody()?.string() ?: "{}"
                        )?.error

                        when {
                            // Only a parsed server error is split by status code; without one,
                            // Message holds the HTTP code and status message.
                            serverError != null -> when (response.code()) {
                                HttpURLConnection.HTTP_UNAUTHORIZED -> {
                                    NetworkResult.Error.Unauthorized(
                                        httpCode = response.code(),
                                        serverError = serverError
                                    )
                                }
                                // 403 and 503 share the Restricted result, so a 503 with a parsed
                                // error is never reported as Server.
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
                        // Only IOException is caught, which string() can throw while reading the
                        // error body; it becomes a Generic error.
                        NetworkResult.Error.Generic(e)
                    }
                }
                else -> {
                    // Reached when the CallResult holds neither a response nor an error.
                    NetworkResult.Error.Generic(IllegalArgumentException("Cannot convert I/O response to ApiResponse"))
                }
            }
        }
}
