/*
 * Turns the outcome of an IxlatiaService call, as wrapped by the RxJava2 adapter's CallResult,
 * into a NetworkResult. The class is a one-argument Kotlin lambda, so it can be handed to
 * MappedCallbackAdapter, whose kinds 0 and 1 cast the function's result to NetworkResult. Each
 * invoke works through one ordered chain. It checks for a transport throwable first, then a
 * successful body, then an HTTP error whose body is parsed with the service's errorReader, and
 * last the cases with no usable response.
 */
package cz.ixlatia.api

import com.fasterxml.jackson.databind.ObjectReader
import cz.ixlatia.api.dto.response.ErrorResponse
import cz.ixlatia.api.dto.response.ServerErrorDto
import cz.ixlatia.api.dto.response.verification.EmailVerificationResponseDto
import kotlin.jvm.internal.Lambda
import retrofit2.adapter.rxjava2.Result as CallResult
import network.result.NetworkResult
import logging.Logger
import java.io.IOException
import java.net.HttpURLConnection

/**
 * A convenience adapter for converting CallResult -> ApiResponse
 */
class ApiResponseConverter(
    private val apiClient: IxlatiaService
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Maps a CallResult from a IxlatiaService call to NetworkResult. Branches are tested in order, so a
     * throwable wins over any response it came with.
     */
    override fun invoke(result: Any?): NetworkResult<*> {
        // An argument that is not a CallResult fails this cast with ClassCastException before any
        // branch runs, and that exception is not turned into a NetworkResult.
        val (apiResponse, throwable) = (result as CallResult<*>).let { it.response() to it.error() }
        val objectReader: ObjectReader = apiClient.errorReader
        // Successful responses without a body are only accepted when the expected body type is Unit
        val unit: Any = Unit

        return when {
            throwable != null -> {
                Logger.e(throwable)
                NetworkResult.Error.Generic(throwable)
            }

            apiResponse != null && apiResponse.isSuccessful && apiResponse.body() != null ->
                NetworkResult.Success(apiResponse.code(), requireNotNull(apiResponse.body()), ResponseSource.resolveSource(apiResponse.raw()))

            // A failed response's body is parsed into ErrorResponse, and a missing body is read as
            // an empty JSON object so the same mapping still runs. Jackson parse failures are
            // IOExceptions, so malformed JSON lands in the catch below, as does a failure while
            // reading the body stream.
            apiResponse != null && !apiResponse.isSuccessful -> {
                try {
                    val errorResponse = objectReader.readValue<ErrorResponse>(
                        apiResponse.errorBody()?.string() ?: "{}"
                    )
                    val error: ServerErrorDto? = errorResponse?.error

                    when {
                        error != null -> {
                            // Only a parsed server error reaches this point. For example, 401
                            // gives Unauthorized, 403 or 503 give Restricted, and 500 gives
                            // Server, each carrying the code and the parsed error.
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

            apiResponse != null && unit is EmailVerificationResponseDto ->
                NetworkResult.Success(apiResponse.code(), unit, ResponseSource.resolveSource(apiResponse.raw()))

            apiResponse != null ->
                NetworkResult.Error.Generic(kotlin.KotlinNullPointerException("Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>"))

            else -> {
                NetworkResult.Error.Generic(IllegalArgumentException("Cannot convert I/O response to ApiResponse"))
            }
        }
    }
}
