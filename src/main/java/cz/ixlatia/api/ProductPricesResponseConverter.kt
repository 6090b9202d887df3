/*
 * Converts the Retrofit RxJava2 CallResult of a product prices request into a NetworkResult,
 * taking the JSON error reader from the injected ProductService. Cases are tested in order: a
 * thrown error, a 2xx with a body, a 2xx without one, then a non-2xx response whose error body is
 * parsed and classified by status code. The class implements a function type, so an instance
 * serves directly as the mapping function and holds no state besides the service.
 */
package cz.ixlatia.api

import cz.ixlatia.api.dto.response.ErrorResponse
import cz.ixlatia.api.dto.response.product.ProductPricesDto
import exceptions.EmptyResponseException
import logging.Logger
import retrofit2.adapter.rxjava2.Result as CallResult
import network.result.NetworkResult
import java.io.IOException
import java.net.HttpURLConnection

/** ProductPricesDto converter to apiResponse  **/
internal class ProductPricesResponseConverter(
    private val repository: ProductService
) : (CallResult<ProductPricesDto>) -> NetworkResult<ProductPricesDto> {

    /**
     * Turns a CallResult into NetworkResult. A throwable is checked first, so it wins even if a response
     * is also present; error bodies are read only after every success branch fails.
     */
    override fun invoke(apiCallResult: CallResult<ProductPricesDto>): NetworkResult<ProductPricesDto> =
        (apiCallResult.response() to apiCallResult.error()).let { (response, throwable) ->
            val errorResponseReader = repository.errorReader
            // Worked trace: a 404 whose error body parses to an ErrorResponse carrying an error
            // skips all success branches and becomes Server with httpCode 404, while a 401 with
            // the same body becomes Unauthorized.
            when {
                // Throwable
                throwable != null -> {
                    // The error is logged before wrapping. Retrofit's Result sets it only when no
                    // response exists, so the response is not consulted.
                    Logger.e(throwable)
                    NetworkResult.Error.Generic(throwable)
                }
                // Successful response with data
                response?.isSuccessful == true && response.body() != null -> {
                    // The non-null assertion relies on the body check in the branch condition.
                    NetworkResult.Success(
                        httpCode = response.code(),
                        content = response.body()!!,
                        source = ResponseSource.resolveSource(response.raw())
                    )
                }
                // Successful response and the expected output was Unit
                response?.isSuccessful == true && (Unit as Any) is ProductPricesDto -> {
                    @Suppress("CAST_NEVER_SUCCEEDS")
                    NetworkResult.Success(
                        httpCode = response.code(),
                        content = Unit as ProductPricesDto,
                        source = ResponseSource.resolveSource(response.raw())
                    )
                }
                // Successful response but empty
                response?.isSuccessful == true -> {
                    // A 2xx with a null body, such as a 204, is reported as a failure rather than
                    // Success.
                    NetworkResult.Error.Generic(
                        EmptyResponseException(
                            "Received successful server response but empty body. Not sure how to convert it to ApiResponse. " +
                                    "In this case you are advised to use ApiResponse<Unit>"
                        )
                    )
                }
                response != null -> {
                    try {
                        // errorBody() is nullable and its string() consumes the stream, so the
                        // body is read once. The empty JSON object stands in when no body exists,
                        // and a null parse result also leads to the Message branch.
                        val serverError = errorResponseReader.readValue<ErrorResponse>(
                            response.errorBody()?.string() ?: "{}"
                        )?.error

                        when {
                            // The status code matters only when a server error was parsed;
                            // otherwise Message keeps the code and status message.
                            serverError != null -> when (response.code()) {
                                HttpURLConnection.HTTP_UNAUTHORIZED -> {
                                    NetworkResult.Error.Unauthorized(
                                        httpCode = response.code(),
                                        serverError = serverError
                                    )
                                }
                                // Both 403 and 503 map to Restricted; every other code with a
                                // parsed error, 500 included, becomes Server.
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
                        // Reading the error body can throw IOException, which is turned into a
                        // Generic error instead of escaping.
                        NetworkResult.Error.Generic(e)
                    }
                }
                else -> {
                    NetworkResult.Error.Generic(IllegalArgumentException("Cannot convert I/O response to ApiResponse"))
                }
            }
        }
}
