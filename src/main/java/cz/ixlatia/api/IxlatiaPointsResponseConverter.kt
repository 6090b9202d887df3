/*
 * Converts the CallResult of a DestinationService call into a NetworkResult, reading error bodies
 * with the errorReader of that service. invoke keeps no state besides the injected service, so one
 * instance can serve many calls. The Success, Unauthorized, Restricted, Server and Message results
 * all carry the HTTP code. The Generic results carry only an exception.
 */
package cz.ixlatia.api

import com.fasterxml.jackson.databind.ObjectReader
import cz.ixlatia.api.dto.response.ErrorResponse
import cz.ixlatia.api.dto.response.ServerErrorDto
import cz.ixlatia.api.dto.response.address.IxlatiaPointsResponseDto
import kotlin.jvm.internal.Lambda
import retrofit2.adapter.rxjava2.Result as CallResult
import network.result.NetworkResult
import logging.Logger
import java.io.IOException
import java.net.HttpURLConnection

class IxlatiaPointsResponseConverter(
    private val apiClient: DestinationService
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * Maps a CallResult from a DestinationService call to NetworkResult. A throwable takes precedence
     * over the response.
     */
    override fun invoke(result: Any?): NetworkResult<*> {
        val (apiResponse, throwable) = (result as CallResult<*>).let { it.response() to it.error() }
        val objectReader: ObjectReader = apiClient.errorReader
        // Successful responses without a body are only accepted when the expected body type is Unit
        val unit: Any = Unit

        // For example, a 200 with a parsed body becomes Success(200, body, source), and a 404
        // whose error body has no error object becomes Message(404, status message). A network
        // failure arrives as a throwable and becomes Generic.
        return when {
            throwable != null -> {
                Logger.e(throwable)
                NetworkResult.Error.Generic(throwable)
            }

            apiResponse != null && apiResponse.isSuccessful && apiResponse.body() != null ->
                NetworkResult.Success(apiResponse.code(), requireNotNull(apiResponse.body()), ResponseSource.resolveSource(apiResponse.raw()))

            apiResponse != null && !apiResponse.isSuccessful -> {
                try {
                    val errorResponse = objectReader.readValue<ErrorResponse>(
                        apiResponse.errorBody()?.string() ?: "{}"
                    )
                    // errorResponse is treated as nullable, so a null parse result and an
                    // ErrorResponse without an error both fall to the Message branch. That branch
                    // uses the HTTP status message instead.
                    val error: ServerErrorDto? = errorResponse?.error

                    when {
                        error != null -> {
                            when (apiResponse.code()) {
                                HttpURLConnection.HTTP_UNAUTHORIZED -> NetworkResult.Error.Unauthorized(apiResponse.code(), error)
                                HttpURLConnection.HTTP_FORBIDDEN,
                                HttpURLConnection.HTTP_UNAVAILABLE -> NetworkResult.Error.Restricted(apiResponse.code(), error)
                                else -> NetworkResult.Error.Server(apiResponse.code(), error)
                            }
                        }
                        else -> NetworkResult.Error.Message(apiResponse.code(), apiResponse.message())
                    }
                } catch (e: IOException) {
                    NetworkResult.Error.Generic(e)
                }
            }

            apiResponse != null && unit is IxlatiaPointsResponseDto ->
                NetworkResult.Success(apiResponse.code(), unit, ResponseSource.resolveSource(apiResponse.raw()))

            // Only a successful response with a null body gets this far. It becomes Generic with a
            // KotlinNullPointerException, not a Success.
            apiResponse != null ->
                NetworkResult.Error.Generic(kotlin.KotlinNullPointerException("Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>"))

            else -> {
                // Reached when the CallResult holds neither a response nor an error.
                NetworkResult.Error.Generic(IllegalArgumentException("Cannot convert I/O response to ApiResponse"))
            }
        }
    }
}
