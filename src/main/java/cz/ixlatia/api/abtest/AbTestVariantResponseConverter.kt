/*
 * Converts a finished RxJava2 Retrofit call result into a NetworkResult, walking the branches in
 * order: call error, successful response with a body, successful response with no body, other HTTP
 * response, and last a result with neither. The apiClient supplies an errorReader, which is used
 * only when the status is not successful. It parses the error body into an ErrorResponse whose
 * error field, combined with the status code, picks the failure subtype. An IOException while
 * reading that body is caught and returned as Error.Generic.
 */
package cz.ixlatia.api.abtest

import cz.ixlatia.api.ResponseSource
import cz.ixlatia.api.dto.request.abtest.AbTestVariantResponse
import cz.ixlatia.api.dto.response.ErrorResponse
import retrofit2.adapter.rxjava2.Result as CallResult
import logging.Logger
import network.result.NetworkResult
import mapper.ExceptionMapper
import kotlin.KotlinNullPointerException

import java.io.IOException

import kotlin.jvm.internal.Lambda

/**
 * Maps one finished call to a NetworkResult.
 */
class AbTestVariantResponseConverter(
    private val apiClient: AbTestService
) : Lambda<NetworkResult<*>>(1), (CallResult<*>) -> NetworkResult<*> {

    /**
     * Branch order matters. The first matching condition wins, so a result with an error is mapped
     * by ExceptionMapper even if a response object is also present.
     */
    override fun invoke(callResult: CallResult<*>): NetworkResult<*> {
        val errorReader = apiClient.errorReader
        return when {
            callResult.error() != null -> {
                ExceptionMapper.map(callResult.error())
            }

            // Success carries the status code, the non-null body and a source resolved from the
            // raw OkHttp response.
            callResult.response() != null && callResult.response()!!.isSuccessful && callResult.response()!!.body() != null -> {
                NetworkResult.Success(
                    httpCode = callResult.response()!!.code(),
                    content = callResult.response()!!.body()!!,
                    source = ResponseSource.resolveSource(callResult.response()!!.raw())
                )
            }

            // The status is successful but body() returned null.
            callResult.response() != null && callResult.response()!!.isSuccessful -> {
                // An empty successful body can only be converted when the expected type is Unit
                val unit: Any = Unit
                // Success with Unit as content is produced only if Unit is an
                // AbTestVariantResponse. Otherwise the result is Error.Generic holding a
                // KotlinNullPointerException.
                if (unit is AbTestVariantResponse) {
                    NetworkResult.Success(
                        httpCode = callResult.response()!!.code(),
                        content = unit,
                        source = ResponseSource.resolveSource(callResult.response()!!.raw())
                    )
                } else {
                    NetworkResult.Error.Generic(KotlinNullPointerException("Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>"))
                }
            }


            callResult.response() != null -> {
                try {
                    // A null error body becomes "{}", so parsing always receives JSON text.
                    val body: ErrorResponse? = errorReader.readValue<ErrorResponse>(
                        callResult.response()!!.errorBody()?.string() ?: "{}"
                    )
                    // A null body or a null error field leads to Error.Message with the status
                    // code and reason phrase.
                    val error = body?.error
                    when {
                        error != null -> {
                            // Example: a 401 gives Unauthorized(401, error), a 503 gives
                            // Restricted(503, error), and a 422 gives Server(422, error).
                            when (callResult.response()!!.code()) {
                                401 -> NetworkResult.Error.Unauthorized(
                                    callResult.response()!!.code(),
                                    error
                                )

                                403, 503 -> NetworkResult.Error.Restricted(
                                    callResult.response()!!.code(),
                                    error
                                )

                                else -> NetworkResult.Error.Server(callResult.response()!!.code(), error)
                            }
                        }

                        else -> NetworkResult.Error.Message(
                            callResult.response()!!.code(),
                            callResult.response()!!.message()
                        )
                    }
                } catch (e: IOException) {
                    // Failures while reading or parsing the error body are returned here, not
                    // thrown.
                    NetworkResult.Error.Generic(e)
                }
            }


            else -> NetworkResult.Error.Generic(IllegalArgumentException("Cannot convert I/O response to ApiResponse"))
        }
    }
}
